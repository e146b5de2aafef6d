/*
 * Tests the rules the data layer rests on, on a plain Application: NetMsgHandler's mapping of
 * reply codes to errors, the account and push-dedupe storage in the greenDAO database, and
 * DomainInterceptor's host rewriting. Reply codes are fed through TestSubscribers with no network
 * involved. Host rewriting is checked by an OkHttp client whose last interceptor records the
 * rewritten request and returns a canned reply. Shared static state, such as the OkHttp creator,
 * the DAO session and the ConstValue environment, is reset or cleared where a test depends on it.
 */
package in.fenmevan.nearbymerchant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.network.OkHttp3Creator;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CloseQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearbymerchant.data.network.DomainInterceptor;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.iml.PushDataRepositoryImpl;
import in.fenmevan.nearbymerchant.data.repository.iml.UserDataRepositoryIml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

/**
 * The rules the data layer rests on: reply codes, account and push-dedupe storage, and the
 * interceptor's choice of host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRulesTest {

    /**
     * A plain Application, so none of the app's start code runs, and setUp does the network part
     * by hand.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the repositories build their Retrofit services as the start would have set them up
        OkHttp3Creator.setInstanceNull();
        // The singleton is reset first so that create builds a new client for this test's
        // application before Retrofit is initialised.
        OkHttp3Creator.instance(app).create();
        HRetrofitCreator.init(app);
    }

    /**
     * Builds a bare reply with only the code and the error text set.
     */
    private static ResponseDataWrapper<Object> reply(String respcd, String resperr) {
        ResponseDataWrapper<Object> wrapper = new ResponseDataWrapper<>();
        wrapper.respcd = respcd;
        wrapper.resperr = resperr;
        return wrapper;
    }

    /**
     * Hands the reply to handleError and returns the first error emitted, or null when the reply
     * was treated as a success.
     */
    private Throwable firstError(ResponseDataWrapper<Object> wrapper) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        NetMsgHandler.getHandler(app).handleError(subscriber, wrapper);
        return subscriber.getOnErrorEvents().isEmpty() ? null : subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void replyCodesBecomeLoginOrNetworkErrors() {
        // "0000" gives no error; "2002" and "2100" become login errors whether or not an error
        // text is given.
        assertNull(firstError(reply("0000", null)));
        assertTrue(firstError(reply("2002", "expired")) instanceof NearLoginException);
        assertTrue(firstError(reply("2100", null)) instanceof NearLoginException);

        // Other codes become network errors that keep the reply's text as the message and its code
        // as the error code.
        Throwable refused = firstError(reply("1143", "Amount too large"));
        assertTrue(refused instanceof NearNetWorkException);
        assertEquals("Amount too large", refused.getMessage());
        assertEquals("1143", ((NearNetWorkException) refused).getErrorCode());
        // A missing reply is also a network error.
        assertTrue(firstError(null) instanceof NearNetWorkException);

        // the pay gateway's replies also count 1117 as a lost session
        CloseQrcodeEntity pay = new com.google.gson.Gson().fromJson(
                "{\"respcd\":\"1117\",\"resperr\":\"session\"}", CloseQrcodeEntity.class);
        // Parsed from JSON as the pay gateway sends it; it is a different type from
        // ResponseDataWrapper, yet the same handleError takes it.
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        NetMsgHandler.getHandler(app).handleError(subscriber, pay);
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof NearLoginException);
    }

    @Test
    public void aLostSessionIsReportedOnceAsALoginError() {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        NetMsgHandler.getHandler(app).handleError(subscriber, reply("2002", "expired"));
        // Exactly one error event, so a lost session is not reported twice to one subscriber.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof NearLoginException);
    }

    @Test
    public void cachedAccountsKeepOneRowPerAccountAndForgetPasswordsOnRequest() {
        // the DB session is static: drop accounts an earlier test in this JVM logged in with
        DbProvider.getDaoSession(app).getSimpleAccountInfoDao().deleteAll();
        // Three saves for one number and one for another; the save with "7" as the second argument
        // is the one that appears in the operator list below.
        UserDataRepositoryIml repo = new UserDataRepositoryIml(app);
        repo.saveAccountInfo("13800000001", "", "old-pass", true);
        // The second merchant save overwrites the first, leaving new-pass.
        repo.saveAccountInfo("13800000001", "", "new-pass", true);
        repo.saveAccountInfo("13800000001", "7", "op-pass", true);
        // Saved with false, so the account is kept without its password.
        repo.saveAccountInfo("13800000002", "", "not-kept", false);

        // Two merchant rows: the account saved last comes first, and 13800000001 has a single row
        // holding new-pass.
        List<SimpleAccountInfo> merchants = repo.getCachedAccount(false).toBlocking().first();
        assertEquals(2, merchants.size());
        assertEquals("13800000002", merchants.get(0).getUserName());
        assertTrue(TextUtils.isEmpty(merchants.get(0).getPassWord()));
        assertEquals("new-pass", merchants.get(1).getPassWord());
        // The operator row is kept apart from the merchant row for the same number.
        List<SimpleAccountInfo> operators = repo.getCachedAccount(true).toBlocking().first();
        assertEquals(1, operators.size());
        assertEquals("op-pass", operators.get(0).getPassWord());

        // Clears the passwords but keeps the rows, so the operator row still names 13800000001.
        repo.clearAccountPwd().toBlocking().first();
        assertTrue(TextUtils.isEmpty(repo.getCachedAccount(true).toBlocking().first().get(0).getPassWord()));
        assertEquals("13800000001", repo.getCachedAccount(true).toBlocking().first().get(0).getUserName());
    }

    @Test
    public void aPushIsReportedAsRepeatedOnlyWithinTwoHours() {
        PushDbEntityDao dao = DbProvider.getDaoSession(app).getPushDbEntityDao();
        PushDataRepositoryImpl repo = new PushDataRepositoryImpl(app);
        PushEntity push = new PushEntity();
        push.setMsgid("m-1");
        // A fixed clock in milliseconds, so the window is tested without waiting.
        long t = 1_700_000_000_000L;
        assertFalse(repo.markIfPushed(push, dao, t));
        // The first call records the push and returns false, and one minute later (t + 60 000) it
        // is reported as repeated; t + 7 300 000 is 2 h 1 min 40 s later, past the 7 200 000 ms of
        // two hours, so the msg_id counts as new again.
        assertTrue(repo.markIfPushed(push, dao, t + 60_000L));
        // two hours later the old record has been purged
        assertFalse(repo.markIfPushed(push, dao, t + 7_300_000L));
    }

    /**
     * Every request that reaches the recording interceptor, after DomainInterceptor has rewritten
     * it.
     */
    private final List<Request> sent = new ArrayList<>();

    /**
     * Application interceptors run in the order they are added, so DomainInterceptor rewrites
     * first, and the second interceptor records the request and answers with an empty JSON 200
     * without touching the network.
     */
    private Request send(String url) throws IOException {
        DomainInterceptor domainInterceptor = new DomainInterceptor();
        domainInterceptor.setContext(app);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(domainInterceptor)
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build();
        // Closing the response releases its body; the request recorded for this call is returned.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void interceptorSendsEachServiceToItsConfiguredHost() throws IOException {
        // the built-in hosts, whatever an earlier test in this process chose
        ConstValue.changeEvnToOnline();
        SpManager sp = SpManager.getInstance(app);
        // The O and WX hosts come from these preferences; removing globalUrl leaves the global
        // host with no setting.
        sp.save("qtServerUrl", "http://127.0.0.5:8081");
        sp.save("fenmevanServerUrl", "http://127.0.0.6");
        sp.remove("globalUrl");

        Request o = send(ConstValue.SERVER_O_CYRABEX + "/mchnt/user/v1/info?x=1");
        assertEquals("http://127.0.0.5:8081/mchnt/user/v1/info?x=1", o.url().toString());
        // A setting without a port gives the scheme's default port, so no port appears in the URL.
        Request wx = send(ConstValue.SERVER_WX_CYRABEX + "/qmm/near/msg/msg_list");
        assertEquals("http://127.0.0.6/qmm/near/msg/msg_list", wx.url().toString());
        // without a setting the global host stays the built-in one; other hosts are left alone
        Request g = send(ConstValue.SERVER_GLOBAL_CYRABEX + "/gr/v1/login");
        // Compared by host only, against the built-in global URL taken from ConstValue.
        assertEquals(okhttp3.HttpUrl.parse(ConstValue.SERVER_GLOBAL_CYRABEX).host(), g.url().host());
        Request other = send("https://elsewhere.example/path");
        // A host the interceptor does not know passes through unchanged.
        assertEquals("elsewhere.example", other.url().host());
    }

    @Test
    public void anUnconfiguredHostKeepsItsPort() throws IOException {
        // The host, its explicit port 6510 and the query all come through untouched.
        Request other = send("http://127.0.0.9:6510/path?x=1");
        assertEquals("http://127.0.0.9:6510/path?x=1", other.url().toString());
    }
}
