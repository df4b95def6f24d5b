package app.core;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * Walks the tree under root. Each iterator call returns a new iterator built from this walk's
 * settings.
 */
public final class FileWalk implements Sequence {
    public final int maxDepth;
    public final File root;

    public final FileWalkDirection direction;

    /**
     * maxDepth and the callbacks are stored as given, with no checks here.
     */
    public FileWalk(File file, FileWalkDirection direction, Function1 function1, Function1 function12, Function2 function2, int i) {
        this.root = file;
        this.direction = direction;
        this.onEnter = function1;
        this.onLeave = function12;
        this.onFail = function2;
        this.maxDepth = i;
    }


    public final Function1<File, Boolean> onEnter;
    public final Function1 onLeave;
    public final Function2 onFail;

    @Override
    public final Iterator iterator() {
        return new FileWalkIterator(this);
    }

    // Same walk, limited to a depth of one
    public final FileWalk withDepthOne() {
        // Direction and all three callbacks carry over unchanged.
        return new FileWalk(root, direction, onEnter, onLeave, onFail, 1);
    }

}
