package com.ixraRix;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class AppRater {
	// Asks Play for its in-app review flow and launches it once the request succeeds.
	public static void Review(final ReviewManager manager, final Activity activity) {
		manager.requestReviewFlow().addOnCompleteListener((Task<ReviewInfo> task) -> {
			if (task.isSuccessful())
				manager.launchReviewFlow(activity, task.getResult());
			else
				MyLog.LogMsg("AppRater", String.valueOf(task.getException()));
		});
	}
}
