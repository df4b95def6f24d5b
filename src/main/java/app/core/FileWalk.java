/*
 * Describes a directory walk as a Kotlin Sequence: it keeps the root, walk direction, enter, leave
 * and fail callbacks and a depth limit, and every call to iterator starts a fresh FileWalkIterator
 * over that configuration, so the same walk can be iterated more than once.
 */
package app.core;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class FileWalk implements Sequence {
    public final int maxDepth;
    public final File root;

    public final FileWalkDirection direction;

    public FileWalk(File root, FileWalkDirection direction, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth) {
        this.root = root;
        this.direction = direction;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.onFail = onFail;
        this.maxDepth = maxDepth;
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
        return new FileWalk(root, direction, onEnter, onLeave, onFail, 1);
    }

}
