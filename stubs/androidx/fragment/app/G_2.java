// Stand-in for AndroidX's activity-result contracts under an obfuscated name: kind 2 requests a permission, 3 starts an activity for a d.a_2 result.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import d.a_2;

public class G_2 extends ActivityResultContract<Object, Object> {
    public final ActivityResultContract contract;

    public G_2(int kind) {
        contract = kind == 2 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (contract instanceof ActivityResultContracts.StartActivityForResult) {
            return new a_2(resultCode, intent);
        }
        return contract.parseResult(resultCode, intent);
    }
}
