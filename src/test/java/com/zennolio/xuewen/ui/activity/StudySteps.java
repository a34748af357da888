package com.zennolio.xuewen.ui.activity;

import com.google.gson.Gson;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.util.GetHeaderUtils;

/** What a signed-in user has done elsewhere in the app (notes, a free course), sent through the app's own ApiService. */
public final class StudySteps {
    private StudySteps() {
    }

    public static void note(int courseId, String text) {
        ApiService.getInstance().addNotes(new Gson().toJson(new NoteRequest().setCourse_id("" + courseId)
                .setNotes_content(text))).blockingFirst();
    }

    /** Adds a free course to my courses, as its detail page does. */
    public static void enrol(int courseId) throws Exception {
        ApiService.appApi().addMyCourse("" + courseId, GetHeaderUtils.getRetrofitHeader()).execute();
    }
}
