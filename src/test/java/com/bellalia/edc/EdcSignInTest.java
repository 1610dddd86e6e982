/*
 * Drives the sign-in, phone binding, registration and password reset screens against a fresh
 * EdcServer for each test. Each test stubs the endpoints it expects, types into fields, and
 * presses buttons through click, which idles the main looper. It then waits through
 * EdcServer.await for a visible effect: a disabled send button, a started activity or a toast.
 * Finally it checks the request bodies the server recorded and the extras of the next screen. The
 * negative tests check toasts and that no matching request reached the server.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.widget.PasswordView;
import com.bellalia.edc.activity.BindingPhoneActivity;
import com.bellalia.edc.activity.IdentifyingCodeLoginActivity;
import com.bellalia.edc.activity.MyAuthUI;
import com.bellalia.edc.activity.PreResetPasswdActivity;
import com.bellalia.edc.activity.RegisterActivity;
import com.bellalia.edc.activity.RegisterUserBasicInfoActivity;
import com.bellalia.edc.activity.ResetPasswdActivity;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.mdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by SMS code, registration and password reset, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class EdcSignInTest {
    /**
     * Eleven digits starting with 1; badInputSendsNothing shows that a 7-digit number and one
     * starting with 2 are refused.
     */
    private static final String PHONE = "13800000000";
    /**
     * Created and closed around each test, so recorded requests and replies never carry over.
     */
    private EdcServer server;

    @Before
    public void setUp() throws Exception {
        // Created before each test, so the app's debug address points at this test's port.
        server = new EdcServer();
    }

    @After
    public void tearDown() {
        // Settles in-flight requests before the next test starts.
        server.close();
    }

    /** ButterKnife's click listeners ignore a click until the main looper has run once since the last. */
    private static void click(Activity a, int id) {
        // The click handler may post work; idling the looper right after runs it and lets the next
        // click through.
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void signInBySmsCode() throws Exception {
        // The smsid returned here is what the screen keeps for its later requests.
        server.replies.put("sms/randcode/getSMSCode", "{\"resultCode\":1,\"data\":{\"smsid\":\"s1\"}}");
        IdentifyingCodeLoginActivity a = Robolectric.buildActivity(IdentifyingCodeLoginActivity.class).setup().get();
        type(a, R.id.phone_number_edit, PHONE);
        Button send = a.findViewById(R.id.send_again_btn);
        click(a, R.id.send_again_btn);
        // The button is disabled once the code request has succeeded and the countdown has
        // started.
        EdcServer.await(() -> !send.isEnabled());
        // get(0) throws if no code request arrived.
        assertTrue(server.to("sms/randcode/getSMSCode").get(0).contains("telephone=" + PHONE));
        // The countdown's first text.
        assertEquals("120s", send.getText().toString()); // the resend countdown runs
        assertFalse(a.findViewById(R.id.get_call_code).isClickable());

        // A doctor who has not filled in basic info (status 7) is sent to that form.
        server.replies.put("user/loginByCaptcha",
                "{\"resultCode\":1,\"data\":{\"access_token\":\"tok\",\"userId\":\"u7\","
                        + "\"user\":{\"userId\":\"u7\",\"name\":\"王医生\",\"status\":7}}}");
        // A four-digit code, the length the screens accept.
        type(a, R.id.auth_code_edit, "1234");
        click(a, R.id.next_step_btn);
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        EdcServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        String sent = server.to("user/loginByCaptcha").get(0);
        // The login request carries the phone, the code and userType=3.
        assertTrue(sent, sent.contains("telephone=" + PHONE) && sent.contains("verifyCode=1234") && sent.contains("userType=3"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterUserBasicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        // The screen stored the user from the login reply, so UserDao finds it by the reply's
        // userId.
        assertEquals("王医生", UserDao.getInstance().getUserByUserId("u7").name);
    }

    @Test
    public void bindPhone() throws Exception {
        // The number check, code request and code check all succeed, so the flow reaches
        // resetPhoneAndPassword.
        server.replies.put("sms/verify/telephone", "{\"resultCode\":1}");
        server.replies.put("sms/randcode/getSMSCode", "{\"resultCode\":1}");
        server.replies.put("sms/randcode/verifyCode", "{\"resultCode\":1}");
        // A doctor not yet certified (status 2) goes on to the certification screen.
        server.replies.put("user/resetPhoneAndPassword", "{\"resultCode\":1,\"data\":{\"access_token\":\"tok\","
                + "\"userId\":\"u8\",\"user\":{\"userId\":\"u8\",\"name\":\"赵医生\",\"status\":2}}}");
        BindingPhoneActivity a = Robolectric.buildActivity(BindingPhoneActivity.class,
                new Intent().putExtra("docNumber", "D100")).setup().get();
        type(a, R.id.phone_number_edit, PHONE);
        click(a, R.id.send_again_btn);
        // the number is checked with the server before a code is sent to it
        EdcServer.await(() -> !a.findViewById(R.id.send_again_btn).isEnabled()); // the code is sent
        assertTrue(server.to("sms/verify/telephone").get(0).contains("telephone=" + PHONE));
        assertTrue(server.to("sms/randcode/getSMSCode").get(0).contains("telephone=" + PHONE));

        // A three-digit code is refused with a toast before any verifyCode request is sent.
        type(a, R.id.auth_code_edit, "123");
        ((PasswordView) a.findViewById(R.id.password_edit)).getEditView().setText("abc12345");
        click(a, R.id.next_step_btn);
        assertEquals("请输入四位验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.auth_code_edit, "1234");
        click(a, R.id.next_step_btn);
        EdcServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The request carrying 1234 is the first one recorded, so the refused "123" sent nothing.
        assertTrue(server.to("sms/randcode/verifyCode").get(0).contains("randcode=1234"));
        String sent = server.to("user/resetPhoneAndPassword").get(0);
        assertTrue(sent, sent.contains("doctorNum=D100") && sent.contains("newPhone=" + PHONE) && sent.contains("newPassword=abc12345"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyAuthUI.class.getName(), next.getComponent().getClassName());
        // The user from the reply travels to MyAuthUI as a Serializable extra.
        assertEquals("赵医生", ((User) next.getSerializableExtra(MyAuthUI.key_bean)).name);
        // The binding screen finishes itself after starting the next one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        server.replies.put("sms/randcode/getSMSCode", "{\"resultCode\":1,\"data\":{\"smsid\":\"s9\"}}");
        server.replies.put("user/register", "{\"resultCode\":1,\"data\":{\"access_token\":\"tok\",\"userId\":\"u9\","
                + "\"user\":{\"userId\":\"u9\",\"status\":7}}}");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.phone_numer_edit, PHONE);
        click(a, R.id.send_again_btn);
        EdcServer.await(() -> !a.findViewById(R.id.send_again_btn).isEnabled());
        // Registration sends the number as "phone", while login sends it as "telephone".
        assertTrue(server.to("sms/randcode/getSMSCode").get(0).contains("phone=" + PHONE));

        type(a, R.id.auth_code_edit, "5678");
        ((PasswordView) a.findViewById(R.id.password_edit)).getEditView().setText("abc123");
        click(a, R.id.next_step_btn);
        EdcServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        String sent = server.to("user/register").get(0);
        // the smsid the code request returned goes back with the code
        assertTrue(sent, sent.contains("smsid=s9") && sent.contains("ranCode=5678") && sent.contains("password=abc123"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterUserBasicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetPassword() throws Exception {
        // The smsid s5 is expected to be forwarded to the next screen.
        server.replies.put("user/preResetPassword", "{\"resultCode\":1,\"data\":{\"smsid\":\"s5\"}}");
        server.replies.put("user/verifyResetPassword", "{\"resultCode\":1}");
        PreResetPasswdActivity a = Robolectric.buildActivity(PreResetPasswdActivity.class,
                new Intent().putExtra("phone", PHONE)).setup().get();
        click(a, R.id.send_again_btn);
        EdcServer.await(() -> !a.findViewById(R.id.send_again_btn).isEnabled());
        type(a, R.id.auth_code_edit, "4321");
        click(a, R.id.next_step_btn);
        EdcServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ResetPasswdActivity.class.getName(), next.getComponent().getClassName());
        // The smsid from the reply, the typed code and the phone are all passed on.
        assertEquals("s5", next.getStringExtra(PreResetPasswdActivity.SMSID));
        assertEquals("4321", next.getStringExtra(PreResetPasswdActivity.RANCODE));
        assertEquals(PHONE, next.getStringExtra(PreResetPasswdActivity.PHONE));
    }

    /** A voice code for a new phone number is asked of the voice code endpoint, not the SMS one. */
    @Test
    public void changePhoneVoiceCodeGoesToTheVoiceEndpoint() throws Exception {
        // Called directly on the client, with no screen, so the only request comes from this call.
        HttpCommClient.getInstance().setPhoneGetVoiceCode(RuntimeEnvironment.getApplication(), new Handler(), 1, PHONE, "3");
        // Waits for any request, then checks that the single one recorded went to sendVoiceCode.
        EdcServer.await(() -> !server.seen.isEmpty());
        assertEquals(server.seen.toString(), 1, server.to("user/sendVoiceCode").size());
        assertTrue(server.to("user/sendVoiceCode").get(0).contains("phone=" + PHONE));
    }

    /** Backing out of the wait dialog drops the code request: its reply starts no countdown. */
    @Test
    public void backOnTheWaitDialogDropsTheCodeRequest() throws Exception {
        server.replies.put("user/preResetPassword", "{\"resultCode\":1,\"data\":{\"smsid\":\"s5\"}}");
        PreResetPasswdActivity a = Robolectric.buildActivity(PreResetPasswdActivity.class,
                new Intent().putExtra("phone", PHONE)).setup().get();
        // Holding the replies lock stops the server handler before it picks a reply. The back
        // press is therefore handled before any answer can arrive.
        synchronized (server.replies) { // the server answers only after the back press is handled
            a.findViewById(R.id.send_again_btn).performClick();
            ShadowDialog.getLatestDialog().onBackPressed();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // About 1 s of looper idling after the lock is released gives the dropped reply time to
        // arrive and be handled.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // No countdown started, so the button is still enabled.
        assertTrue(a.findViewById(R.id.send_again_btn).isEnabled());
        assertFalse("短信已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An empty reply to the code request is shown as a failure and the button stays usable. */
    @Test
    public void resetCodeEmptyReply() throws Exception {
        // An empty reply string makes the server send an empty body.
        server.replies.put("user/preResetPassword", "");
        PreResetPasswdActivity a = Robolectric.buildActivity(PreResetPasswdActivity.class,
                new Intent().putExtra("phone", PHONE)).setup().get();
        click(a, R.id.send_again_btn);
        // Waits until the failure toast appears or 10 s pass; the assertion below then decides.
        EdcServer.await(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.send_again_btn).isEnabled());
    }

    /** A new password whose confirmation differs is refused, and nothing is sent. */
    @Test
    public void resetPasswordConfirmationDiffers() throws Exception {
        ResetPasswdActivity a = Robolectric.buildActivity(ResetPasswdActivity.class, new Intent()
                .putExtra("phone", PHONE).putExtra("smsid", "s5").putExtra("ranCode", "4321")).setup().get();
        ((PasswordView) a.findViewById(R.id.password_edit)).getEditView().setText("abc12345");
        ((PasswordView) a.findViewById(R.id.confirm_password_edit)).getEditView().setText("abc12346");
        // The screen compares the two fields before sending anything.
        click(a, R.id.sure_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms and then idling gives a request that did start time to reach the server
        // before checking that none arrived.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.seen.toString(), server.to("user/resetPassword").isEmpty());
    }

    /** The number and form checks stop a request before it is sent; a failed reply is shown. */
    @Test
    public void badInputSendsNothing() throws Exception {
        IdentifyingCodeLoginActivity login = Robolectric.buildActivity(IdentifyingCodeLoginActivity.class).setup().get();
        // Seven digits are refused before any request is made.
        type(login, R.id.phone_number_edit, "1380000");
        click(login, R.id.send_again_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone_numer_edit, "23800000000"); // 11 digits, not starting with 1
        click(reg, R.id.send_again_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.phone_numer_edit, PHONE);
        type(reg, R.id.auth_code_edit, "5678");
        ((PasswordView) reg.findViewById(R.id.password_edit)).getEditView().setText("abc12");
        click(reg, R.id.next_step_btn);
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Matching on "getSMSCode" alone catches a code request under any path prefix.
        assertTrue(server.seen.toString(), server.to("getSMSCode").isEmpty() && server.to("user/register").isEmpty());

        // A code the server refuses: the message is shown and the countdown does not start.
        server.replies.put("sms/randcode/getSMSCode", "{\"resultCode\":0,\"resultMsg\":\"发送太频繁\"}");
        type(login, R.id.phone_number_edit, PHONE);
        click(login, R.id.send_again_btn);
        EdcServer.await(() -> "发送太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送太频繁", ShadowToast.getTextOfLatestToast());
        // A refused code starts no countdown, so the button stays enabled.
        assertTrue(login.findViewById(R.id.send_again_btn).isEnabled());
    }
}
