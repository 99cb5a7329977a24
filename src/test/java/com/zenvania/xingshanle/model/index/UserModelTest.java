/*
 * Checks that a refused token request surfaces as an error object through a UserModel's listener.
 * The test posts wrong credentials through RequestManager with the model's httpListener. It then
 * runs the main looper via waitFor until the listener has recorded a reply, and expects that first
 * reply to be an HttpErrorModel carrying the expected message.
 */
package com.zenvania.xingshanle.model.index;

import android.content.Context;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.common.RequestManager;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class UserModelTest extends ServerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Both listener callbacks append here, so either kind of reply ends the wait.
     */
    private final List<Object> replies = new ArrayList<>();
    private final ILoadPVListener listener = new ILoadPVListener() {
        public void onLoadComplete(Object o) {
            replies.add(o);
        }

        public void onLoadComplete(Object o, Class clazz) {
            replies.add(o);
        }
    };

    @Test
    public void refusedTokenReachesTheListenerAsError() {
        UserModel model = new UserModel(ctx, listener);
        Map<String, String> params = new HashMap<>();
        params.put("appid", "xingshanle-android");
        params.put("appsecret", "wrong");
        RequestManager.getRequestInstance().sendPost(ctx, params, "https://api.example/Public/apptoken", 1000,
                model.httpListener, true, false, true);
        waitFor(() -> !replies.isEmpty());
        // A reply of any other type fails here with a ClassCastException.
        HttpErrorModel error = (HttpErrorModel) replies.get(0);
        assertEquals("appid或appsecret错误", error.getInfo());
    }
}
