// Stand-in for Material's MaterialCalendar: its selector mode (1 day, 2 year) that the selector toggle switches.
package com.google.android.material.datepicker;

public class j_2 {
    public int g0 = 1;

    public void P(int selector) {
        g0 = selector;
    }
}
