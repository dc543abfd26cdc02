// Stand-in for PickerView's OptionsPickerView, which no registry serves here.
// One wheel over the items given to setPicker (shown by toString()); submit reports the picked index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker wheel;
    private final int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener,
                             String title, int textSizeSp, int selected, String label, String cancelText, String submitText,
                             int outsideColor) {
        super(context, title, cancelText, submitText, outsideColor);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.selected = selected;
        wheel = addWheel(label);
        if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (OptionsPickerView.this.changeListener != null) {
                    OptionsPickerView.this.changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
    }

    public void setPicker(List<T> items) {
        int n = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] shown = new String[n];
            for (int i = 0; i < n; i++) {
                shown[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(shown);
            wheel.setValue(Math.max(0, Math.min(selected, n - 1)));
        }
        wheel.setEnabled(n > 0);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (selectListener != null && wheel.isEnabled()) {
            selectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
