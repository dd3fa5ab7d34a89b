/*
 * Replacement for the runtime's phone library: stream volumes through AudioManager, and speech
 * recognition through another app that answers RecognizerIntent.ACTION_RECOGNIZE_SPEECH.
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.RecognizerIntent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
	public static final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static int GetVolume(int channel) {
		return audio().getStreamVolume(channel);
	}

	public static int GetMaxVolume(int channel) {
		return audio().getStreamMaxVolume(channel);
	}

	public static void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	/** Raises <event>_result(success, list of the heard texts) when the recogniser answers. */
	public static class VoiceRecognition {
		private String event;
		private String language;
		private String prompt;

		public void Initialize(String eventName) {
			event = eventName.toLowerCase(BA.cul) + "_result";
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void setPrompt(String prompt) {
			this.prompt = prompt;
		}

		private static Intent intent() {
			return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		}

		public boolean IsSupported() {
			return !BA.applicationContext.getPackageManager().queryIntentActivities(intent(), 0).isEmpty();
		}

		public void Listen(final BA ba) {
			Intent intent = intent().putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
					.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language).putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					ArrayList<String> heard = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					List results = new List();
					if (heard != null)
						results.getObject().addAll(heard);
					ba.raiseEvent2(VoiceRecognition.this, true, event, false,
							resultCode == Activity.RESULT_OK && results.getObject().size() > 0, results);
				}
			}, intent);
		}
	}
}
