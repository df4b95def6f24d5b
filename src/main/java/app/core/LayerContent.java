package app.core;

import java.util.List;

/**
 * A piece of drawn layer content. applyTo hands it the contents before and after it in its group.
 */
public interface LayerContent {
    void applyTo(List contentsBefore, List contentsAfter);
}
