/*
 * Robolectric tests of the certification forms against the stub server. member() adds a fresh user
 * to the store and writes that user's token and uid into preferences; it has to run before apply,
 * whose submission uses them. apply fills the real-name field and a sex button, submits, and waits
 * for whatever toast the reply brings, after which the tests read the stored user's fields
 * straight from the store. A second application by the same user is expected to be refused, with
 * the form left open.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CertificationTest extends ServerTest {

    /** A new ordinary member, logged in. */
    private Store.User member() {
        // addUser is relied on to give the user an id, which is read below and stored as the uid
        // preference.
        Store.User u = new Store.User();
        u.username = "applicant";
        u.nickname = "申请人";
        server.store.addUser(u);
        Context ctx = RuntimeEnvironment.getApplication();
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(u));
        PreferencesUtil.put(ctx, "uid", u.id);
        return u;
    }

    /**
     * Takes AuthenticationActivity or a subclass such as PoorStudentActivity, so both kinds of
     * application share one fill-and-submit flow.
     */
    private AuthenticationActivity apply(Class<? extends AuthenticationActivity> screen, String name, int sex) {
        AuthenticationActivity a = Robolectric.buildActivity(screen).setup().get();
        ((EditText) a.findViewById(R.id.ed_realname)).setText(name);
        ((RadioButton) a.findViewById(sex)).setChecked(true);
        // Clearing the toasts first means the wait passes only on the toast the reply brings,
        // never on one left by an earlier step.
        ShadowToast.reset();
        a.findViewById(R.id.commit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    @Test
    public void disabilityApplicationIsStoredAndReadBack() {
        // Nobody is logged in yet: these two checks run in the form itself before any request, so
        // their toasts are read at once without waiting.
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        a.findViewById(R.id.commit).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_realname)).setText("赵丽");
        a.findViewById(R.id.commit).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        Store.User u = member();
        a = apply(AuthenticationActivity.class, "赵丽", R.id.rb_woman);
        assertEquals("认证申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The test expects the store to hold groupid 2 and sex 2 after an application sent with
        // the woman button.
        assertEquals("2 2", u.groupid + " " + u.sex);
        // A new read screen loads the application back from the server for the same user, so its
        // name field fills asynchronously and has to be waited on.
        ReadAuthenticationActivity read = Robolectric.buildActivity(ReadAuthenticationActivity.class).setup().get();
        TextView name = read.findViewById(R.id.tv_realname);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("赵丽", name.getText().toString());

        // The same user applying again gets a different toast, and the form stays open instead of
        // finishing.
        a = apply(AuthenticationActivity.class, "赵丽", R.id.rb_woman);
        assertEquals("您已提交过认证，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void poorStudentApplicationIsStored() {
        Store.User u = member();
        AuthenticationActivity a = apply(PoorStudentActivity.class, "钱多", R.id.rb_man);
        assertEquals("贫困生认证", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("认证申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The poor-student form writes its data into a MemberPoor object inside the user's more
        // JSON; a new application is expected to give groupid 4, sex 1, the entered name and
        // is_attest 0.
        assertEquals("4 1 钱多 0", u.groupid + " " + u.sex + " " + u.more.getAsJsonObject("MemberPoor").get("realname").getAsString()
                + " " + u.more.getAsJsonObject("MemberPoor").get("is_attest").getAsString());
    }
}
