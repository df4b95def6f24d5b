package app.core;

/**
 * An ad whose render events go to its listener.
 */
public class AdHost extends BaseAdHost {
    public AdHostListener listener;
}
