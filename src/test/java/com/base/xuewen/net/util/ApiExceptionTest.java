/*
 * Tests how ApiException.handleException maps failures: which ones keep the server's message,
 * which get fixed codes and texts, and that one failure's message does not carry over into the
 * next result.
 */
package com.base.xuewen.net.util;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed request becomes the code and message a user sees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiExceptionTest {

    /**
     * Builds a Retrofit HttpException with the given HTTP status and a body typed as JSON.
     */
    private static HttpException http(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void httpErrorsKeepOrReplaceTheServerMessage() {
        ApiException.ResponeThrowable t = ApiException.handleException(http(401, "{\"status\":\"error\",\"message\":\"登录已过期\"}"));
        assertEquals(401, t.code);
        assertEquals("登录已过期", t.message);

        // A 500 gets normalError even though its body carries a message.
        t = ApiException.handleException(http(500, "{\"status\":\"error\",\"message\":\"boom\"}"));
        assertEquals(ApiException.normalError, t.message);

        // A 422 whose body has no message also falls back to normalError.
        t = ApiException.handleException(http(422, "{\"status\":\"error\"}"));
        assertEquals(ApiException.normalError, t.message);
    }

    @Test
    public void anErrorPageDoesNotShowTheLastFailuresMessage() {
        ApiException.handleException(http(401, "{\"status\":\"error\",\"message\":\"登录已过期\"}"));
        // A non-JSON body right after a 401 must yield UNKNOWN and unknownMsg, not the 401's
        // message.
        ApiException.ResponeThrowable t = ApiException.handleException(http(502, "<html>Bad Gateway</html>"));
        assertEquals(ApiException.UNKNOWN, t.code);
        assertEquals(ApiException.unknownMsg, t.message);
    }

    @Test
    public void transportFailuresGetFixedTexts() {
        ApiException.ResponeThrowable t = ApiException.handleException(new ConnectException());
        assertEquals(ApiException.NETWORD_ERROR, t.code);
        assertEquals("连接服务器失败", t.message);
        // Expects the message to come from the code alone, with the text passed in ignored.
        assertEquals("密码错误", new ApiException(ApiException.WRONG_PASSWORD, "x").getMessage());
    }
}
