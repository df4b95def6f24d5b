/*
 * Keeps MeasureConfig.inputValue in step with an edited text field by parsing the whole current
 * text as an integer on every change.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrilix.lib_measure.MeasureConfig;

/**
 * InputTextWatcher - TextWatcher that parses integer input and updates MeasureConfig.
 */
public final class InputTextWatcher implements TextWatcher {

    public final MeasureConfig target;

    public InputTextWatcher(MeasureConfig target) {
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Integer parsed = IntParser.parseIntOrNull(String.valueOf(charSequence));
        // When parsing gives null, 0 is stored instead, so the config never receives a null value.
        if (parsed == null) {
            parsed = 0;
        }
        target.inputValue = parsed;
    }
}
