// Stand-in for the consent SDK's request factory: a() builds the form request for the application.
package H2;

import android.app.Application;

public final class FormTask implements Q_2 {
    public final FormBuilder builder;
    public final int kind;

    public FormTask(FormBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return new q_2((Application) builder.i);
    }
}
