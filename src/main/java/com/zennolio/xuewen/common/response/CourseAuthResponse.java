/*
 * Describes a course playback-permission reply made of a request id, a play-auth string and a
 * VideoMetaBean, on top of the BaseResponse fields. Each setter assigns one field and returns
 * this, so a reply can be filled in a single chained expression.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.bean.data.VideoMetaBean;
import com.zennolio.xuewen.common.BaseResponse;

/**
 * @Section 课程权限获取
 */

public class CourseAuthResponse  extends BaseResponse {

    /**
     * Starts with a fixed non-null default, so getRequestId returns that text, not null, until
     * setRequestId replaces it.
     */
    private String RequestId = "072FE636-CCE0-498D-A912-B94D04FE8481";
    /**
     * Also starts with a fixed default string; nothing in this class reads or checks it, and
     * getPlayAuth returns it unchanged until setPlayAuth is called.
     */
    private String PlayAuth = "eyJTZWN1cml0eVRva2VuIjoiQ0FJUzN3SjFxNkZ0NUIyeWZTaklwNmZ4S3YrTmpxeEh3bysvWjFMZWhWUW5UKzTHH7QimUZGvaSCCYWXZLazpOPjVIurI02nhR3iKgagIIclee0wIT7SNvt6K9LYVcocu12BPt5YzsfFdQoNg7AvApNdOQoqm3LynBOTvgIKsCCkvuaKYPOMXvGxl7TGKUpEHGtHII0gDUS9RZ3qE7gyXIxVL3FULdEOmIlcyRL0UZbAvgCtVbORslM4xZyPMELYjnCpGRniepZdCL5gBGxzaCiipkwGc3V7JjtMlCrqTYJ4rG4dE573AXA5FrDjZRGoaTuOS6yOAKJIX2EuXScAQN3LXNiKj6Ntaf3htjUlU5I9Z8XnN8kdYRagWFG2oDnTCH4RpqH3mOiJv3SCg2NdMDDpLqVcA0AxYhqaa0NEUPCWciLkjPB5lds7IZP3W9UTfHE0RWvcFC6KHGnYY6M0W4DOZxegbKAJAuA9X4F3xGhDGLDpPDTfZQzAMJQtA8HCyCpwL7MWG9kZSJhYLciaX62FDsSNRDU4LIirHMAZCJFsL7aoLPTqIPHPYdFzCbmbtEZVDrVqYZS7QOZTB4NeHYKQxSS5uDMZAJRJL2IlBGC4fmJjArXeB3ESLTIhRBzbVyu2SG2fIoULM2GgHKRtkMrPBVfrO3KPBAQXPq6bJMgzeHcBZKQDUjArJxf1CpSHhITxDEASGJjvLCUqJlzgSf80BMOCJFn8BEGgkrHeH2fzpdMJE0Kjtkv2C5oZF44fHynuWCWtoJl0XGrPZ4k5YS7MFz2GRaphdQUhdtgAYBYNDBxhBkNyFHaTQJI8AjUOCpKbTGJQQQ6HAmZXFg3PBGidPaa0KT9oKAG8JIOgUfN5eOqBfoIvDkrbf7auA5WprLNjAPD4CGTaUwbARZ6kRvCzHKo8bDB1Izaya0ivq3GQH3u9QofBPYIuCaNyXeV7AJHdAPplpcjtsqluYByyWHgppPAcXAklQCuxAoisQjAdSQ4rCK2kD1AcRho9Ubx0RJxmGtaqHl4kDJhyZDMcDfzxTfGzIeOpQJXyCpVcCwAyWkMjIDAfLKU2UCQ5M1BbKBCzIZUeWKSEjOxsBRU1dqAtZebnTzw0Sj3WmkLbLgTXIDQuPyEALgirh9kzNnABWG1jPh1jVRVEiIMab35atJMfWstvP0YeoGJaNkvrGg4csVNaLtwzStxsWZ1NEIF2NhNfPwZlASWjHxUfKiAgUmYhBPXqUAB5FDK4D7PiQUZeIhgoFNp2dLJoWxRhbzqcl0RgbA3awIapazMbd77wNtmdW654VIQCHmzrJuGplFMcCt0vxphbMG0sUSP5lCO1QS1bW20cM9KdESMrwW59RmPgRsIhFDQwJqSfCkKoWpHyOXRtLAQ4IOM2L0JvEYSgXVRnWFBiblUkPvmuGFThRYHuo19aGfN9Kf9cYv4jAfIpM3Apf8rnlWmbSuznR2OYYgObNVXZKXFxJgNABOT1o8QLbnQdS94lYhCpPERHcWA3OL3yUHxoDlnaiuftXT9dLZE0oRG2WJ5iA98aJlduQRVkALHrN8A9H5IhdoB5XbauLDG6HGs5hsQeNIjTL0OVN670NzmeR62TJ7U4D54gHGGWO4UwjSCuKUg8wXFlWQTHSCeln76wEvNhbt7kwWKlP0qifIAxIyJ6n0PxwVBmAOFzYyYlGjKrFLVzQGQ0CYS4Aic5";

    /**
     * Unlike the two strings above, this has no default and stays null until setVideoMeta is
     * called.
     */
    private VideoMetaBean VideoMeta;

    public String getRequestId() {
        return RequestId;
    }

    /**
     * Replaces the default id outright; passing null clears it, after which getRequestId returns
     * null.
     */
    public CourseAuthResponse setRequestId(String requestId) {
        RequestId = requestId;
        return this;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public CourseAuthResponse setPlayAuth(String playAuth) {
        PlayAuth = playAuth;
        return this;
    }

    public VideoMetaBean getVideoMeta() {
        return VideoMeta;
    }

    public CourseAuthResponse setVideoMeta(VideoMetaBean videoMeta) {
        VideoMeta = videoMeta;
        return this;
    }

}
