// Jetifies one jar in place, as Android builds do for libraries built against the old support
// library: android.support.* references are rewritten to their AndroidX classes.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]), out = new File(args[0] + ".jetified");
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(Set.of(new FileMapping(jar, out)), true, false);
        Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
