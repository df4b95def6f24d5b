/*
 * Function that turns a DynamicScheme input into a TonalPalette built from the stored color value.
 * Each mode branch builds the palette from param alone.
 */
package app.core;

import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
	public final int mode;
	public final int param;

	/**
	 * Takes the color first and the mode second.
	 */
	public DynamicColorMapper(int tone, int mode) {
		this.mode = mode;
		param = tone;
	}

	@Override
	public final Object apply(Object obj) {
		int tone = param;
		int mode = this.mode;
		DynamicScheme dynamicScheme = (DynamicScheme) obj;
		switch (mode) {
			case 0:
				return TonalPalette.fromInt(tone);
			case 1:
				return TonalPalette.fromInt(tone);
			default:
				return TonalPalette.fromInt(tone);
		}
	}
}
