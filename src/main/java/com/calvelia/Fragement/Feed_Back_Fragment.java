/*
 * Full-screen feedback dialog where the user picks a feedback type in a segmented group and writes
 * a message, which is sent through an email app chosen by the user. The type buttons drive
 * onCheckedChanged, which updates both the shown icon and Feedback_Type. The send handler then
 * reads Feedback_Type to label the email body. After sending, the message text is saved to
 * Datacenter and loaded back into the box the next time the dialog opens.
 */
package com.calvelia.Fragement;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.calvelia.Constants;
import com.calvelia.Data.Datacenter;
import com.calvelia.R;

import info.hoang8f.android.segmented.SegmentedGroup;
import info.hoang8f.widget.FButton;

public class Feed_Back_Fragment extends DialogFragment implements
		RadioGroup.OnCheckedChangeListener {

	Context context;
	/**
	 * One of the Constants.Feedback values. It starts at Question to match the question button
	 * checked in onCreateDialog.
	 */
	int Feedback_Type = Constants.Feedback.Question;
	EditText EditText_message;
	ImageView app_feedtype;
	RadioButton button_question;
	Datacenter datacenter;

	public static Feed_Back_Fragment newInstance() {
		return new Feed_Back_Fragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		context = getActivity();
		final Dialog dialog = new Dialog(getActivity());
		// requestFeature has to run before setContentView, or the framework throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.feed_back);
		// The transparent window background lets the layout's own shape show without the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final ImageView close_doalog = (ImageView) dialog
				.findViewById(R.id.imageView_close);
		FButton TextView_sent_email = (FButton) dialog
				.findViewById(R.id.TextView_sent_email);
		EditText_message = (EditText) dialog
				.findViewById(R.id.EditText_message);

		button_question = (RadioButton) dialog
				.findViewById(R.id.button_question);
		app_feedtype = (ImageView) dialog.findViewById(R.id.app_feedtype);
		// The button is checked before the group listener is attached, so onCheckedChanged does
		// not fire here; the icon is set by hand to match.
		button_question.setChecked(true);
		app_feedtype.setImageResource(R.drawable.ic_question);
		
		// This fresh Datacenter reads the same default preferences as the shared instance, so the
		// saved draft comes back.
		datacenter = new Datacenter(context);
		EditText_message.setText(datacenter.get_feedback_history_values());
		

		close_doalog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		TextView_sent_email.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				int lenght = EditText_message.getText().length();
				// Only a non-empty message is sent, and whitespace alone counts as content.
				if (lenght != 0) {
					// The subject is label_1_feedback, the app name and label_2_feedback joined by
					// single spaces.
					String Subject = "";

					Subject += context.getResources().getString(
							R.string.label_1_feedback)
							+ " ";
					Subject += context.getResources()
							.getString(R.string.app_name) + " ";
					Subject += context.getResources().getString(
							R.string.label_2_feedback);

					String body = "";
					// The body is an app-name line, then a type line, then the message text.
					body += getResources().getString(R.string.label_app_name)
							+ " "
							+ getResources().getString(R.string.app_name)
							+ "\n";

					if (Feedback_Type == Constants.Feedback.Idea) {
						body += getResources().getString(
								R.string.label_feedback_type)
								+ " "
								+ getResources().getString(R.string.label_idea)
								+ "\n";
					} else if (Feedback_Type == Constants.Feedback.Problem) {
						body += getResources().getString(
								R.string.label_feedback_type)
								+ " "
								+ getResources().getString(
										R.string.label_problem) + "\n";
					} else if (Feedback_Type == Constants.Feedback.Question) {
						body += getResources().getString(
								R.string.label_feedback_type)
								+ " "
								+ getResources().getString(
										R.string.label_question) + "\n";
					} else if (Feedback_Type == Constants.Feedback.Praise) {
						// Only Praise ends with three newlines, leaving blank lines before the
						// message; the other types add one.
						body += getResources().getString(
								R.string.label_feedback_type)
								+ " "
								+ getResources().getString(
										R.string.label_praise) + "\n\n\n";
					}

					body += EditText_message.getText();

					String[] recipients = { "feedback@apps.example" };
					Intent email = new Intent(Intent.ACTION_SEND, Uri
							.parse("mailto:"));

					// setType clears the mailto data given to the constructor, so receiving apps
					// are matched by this MIME type alone.
					email.setType("message/rfc822");

					email.putExtra(Intent.EXTRA_EMAIL,
							recipients);
					email.putExtra(Intent.EXTRA_SUBJECT, Subject);
					email.putExtra(Intent.EXTRA_TEXT, body);

					// A missing handler is swallowed, and the dialog still closes and the message
					// is still saved below.
					try {
						context.startActivity(Intent.createChooser(email,
								"Choose an email client from..."));

					} catch (ActivityNotFoundException ex) {

					}
					dialog.dismiss();
					datacenter.set_feedback_history_values(String.valueOf(EditText_message.getText()));
				} else {
					// A 700 ms shake of the box is the only sign that a message is required.
					YoYo.with(Techniques.Shake).duration(700).playOn(EditText_message);
				}
			}

		});

		SegmentedGroup segmentedGroup = (SegmentedGroup) dialog
				.findViewById(R.id.segmented4);
		// The fragment itself listens, so type changes go to onCheckedChanged.
		segmentedGroup.setOnCheckedChangeListener(Feed_Back_Fragment.this);
		dialog.show();

		return dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int Ids) {
		// An id outside the four buttons leaves both the type and the icon as they were.
		if (Ids == R.id.button_idea) {
			app_feedtype.setImageResource(R.drawable.ic_idea);
			Feedback_Type = Constants.Feedback.Idea;
		} else if (Ids == R.id.button_problem) {
			app_feedtype.setImageResource(R.drawable.ic_problem);
			Feedback_Type = Constants.Feedback.Problem;
		} else if (Ids == R.id.button_question) {
			Feedback_Type = Constants.Feedback.Question;
			app_feedtype.setImageResource(R.drawable.ic_question);
		} else if (Ids == R.id.button_praise) {
			Feedback_Type = Constants.Feedback.Praise;
			app_feedtype.setImageResource(R.drawable.ic_praise);
		}

	}
}
