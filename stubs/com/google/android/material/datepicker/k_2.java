// Stand-in for Material's MaterialDatePicker: its confirm button and the picker fragment it restarts on a header toggle.
package com.google.android.material.datepicker;

import android.widget.Button;

public abstract class k_2 {
    public Button H0;

    public abstract void P();
}
