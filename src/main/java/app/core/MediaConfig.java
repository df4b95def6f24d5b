/*
 * Mutable holder for a media selection: items, media mode, paths, history, selected entries and a
 * listener. All fields are public and null until assigned.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MediaConfig {

	public static final SharedInstanceAccess Companion = new SharedInstanceAccess(null);
	public List items;
	public MediaMode mediaType;
	public String[] paths;
	public ArrayList history;
	public List selected;
	public ConfigListener listener;

}
