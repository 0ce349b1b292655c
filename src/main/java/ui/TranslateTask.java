/*
 * Runs one of three background jobs, chosen by kind, and delivers the result on the UI thread.
 * Kinds 0 and 1 fetch a translation over HTTP and parse it, either into the translator result
 * screen or into a chat bubble. The other kind builds a search ad URL for a web view.
 * doInBackground returns a String in every branch, and onPostExecute casts it back. HTTP failures
 * come back as a fixed error sentinel string rather than as an exception.
 */
package ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AdData;
import com.google.android.gms.internal.ads.AdDataException;
import com.google.android.gms.internal.ads.SearchAdController;
import com.google.android.gms.internal.ads.SearchAdQuery;
import com.google.android.gms.internal.ads.AdFlag;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.Activity.TranslatorResultActivity;
import com.renlalio.imagetotext.Activity.VoiceChatActivity;

import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import model.ChatMessage;

import recycler.ItemAdapter;

import org.json.JSONArray;

import prefs.LanguagePrefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// kind 0: translation for the translator screen, 1: translation for the voice chat, other: ad web view URL.
public final class TranslateTask extends AsyncTask {

   /**
    * Fixed at construction; doInBackground and onPostExecute switch on the same value, so the
    * casts of target and result line up.
    */
   public final int kind;

   /**
    * A TranslatorActivity for kind 0, a VoiceChatActivity for kind 1, and a SearchAdController for
    * any other kind; each branch casts to the matching type.
    */
   public final Object target;

   public TranslateTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(kind){
         case 0:{
            // Needs execute to be called with a String[] that holds the full request URL at index
            // 0, as TranslatorClickListener does.
            String[] urls = (String[])params;
            String url = urls[0];
            StringBuilder result = new StringBuilder();
            // A new client is made for each task, and execute blocks this worker thread until a
            // response arrives or the call fails.
            OkHttpClient client = new OkHttpClient();

            try {
               Request.Builder requestBuilder = new Request.Builder();
               requestBuilder.url(url);
               Request request = requestBuilder.build();
               Response response = client.newCall(request).execute();
               ResponseBody body = response.body();
               int code = response.code();
               // Only a 2xx status with a body yields the raw text. For example, a 404 or a
               // network exception both produce the ERROR sentinel, which onPostExecute checks by
               // exact match.
               if(200 <= code && code < 300 && body != null) {
                  result.append(body.string());
               } else {
                  result.append("[\"ERROR\"]");
               }
            } catch (Exception e) {
               result.append("[\"ERROR\"]");
            }

            return result.toString();
         }
         case 1:{
            String[] urls = (String[])params;
            // Same request and sentinel handling as kind 0; only the handling after execution
            // differs.
            String url = urls[0];
            StringBuilder result = new StringBuilder();
            OkHttpClient client = new OkHttpClient();

            try {
               Request.Builder requestBuilder = new Request.Builder();
               requestBuilder.url(url);
               Request request = requestBuilder.build();
               Response response = client.newCall(request).execute();
               ResponseBody body = response.body();
               int code = response.code();
               if(200 <= code && code < 300 && body != null) {
                  result.append(body.string());
               } else {
                  result.append("[\"ERROR\"]");
               }
            } catch (Exception e) {
               result.append("[\"ERROR\"]");
            }

            return result.toString();
         }
         default:{
            // The default kind builds a URL on the worker thread. The get call on adDataFuture waits
            // at most 1000 ms; on failure adData keeps its previous value and is logged.
            SearchAdController controller = (SearchAdController)this.target;

            try {
               controller.adData = (AdData)controller.adDataFuture.get(1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
               Log.e("Ads", "", e);
            }

            // The URL is built whether or not the ad data arrived in time.
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https://").appendEncodedPath((String)AdFlag.SEARCH_AD_PATH.get());
            SearchAdQuery query = controller.query;
            // The three fixed parameters come first, and the extras follow in the TreeMap's sorted
            // key order, so the same inputs give the same query string.
            builder.appendQueryParameter("query", query.query);
            builder.appendQueryParameter("pubId", query.publisherId);
            builder.appendQueryParameter("mappver", query.appVersion);
            TreeMap<String, String> extras = query.extras;
            for (String key : extras.keySet()) {
               builder.appendQueryParameter(key, extras.get(key));
            }

            Uri uri = builder.build();
            AdData adData = controller.adData;
            // Applied only when adData is set. An AdDataException thrown here is logged, and the uri
            // without it is used.
            if(adData != null) {
               try {
                  Context context = controller.context;
                  uri = AdData.appendSignals(uri, adData.signals.forContext(context));
               } catch (AdDataException e) {
                  Log.e("Ads", "Unable to process ad data", e);
               }
            }

            // Joins the baseUrl() value and the encoded query with "#". onPostExecute loads the result
            // into the web view.
            return controller.baseUrl() + "#" + uri.getEncodedQuery();
         }
      }
   }

   @Override
   public final void onPostExecute(Object value) {
      int taskKind = this.kind;
      // Kinds 0 and 1 receive the body text or the sentinel; the default kind receives the built
      // URL.
      String result = (String)value;
      switch(taskKind) {
         case 0:{
            TranslatorActivity translator = (TranslatorActivity)this.target;
            // Dismissed first, so the dialog closes on both error and success.
            translator.progressDialog.dismiss();
            // An exact match with the sentinel means the request failed or returned no 2xx body.
            if(result.equals("[\"ERROR\"]")) {
               Toast.makeText(translator, "Sorry Something Went Wrong", Toast.LENGTH_SHORT).show();
            } else {
               try {
                  JSONArray array = new JSONArray(result);
                  String translation = "";

                  // Takes element 0 of each segment in the first array and joins them; for
                  // example, [[["Hola ","Hello "],["mundo","world"]]] yields "Hola mundo". A reply
                  // of any other shape throws and ends in the catch toast.
                  for(int i = 0; i < array.getJSONArray(0).length(); ++i) {
                     translation = translation + array.getJSONArray(0).getJSONArray(i).getString(0);
                  }

                  SQLiteOpenHelper helper = translator.languageHelper;
                  String fromLanguage = translator.fromLangView.getText().toString();
                  String sourceText = translator.queryEditText.getText().toString().trim();
                  String toLanguage = translator.toLangView.getText().toString();
                  SQLiteDatabase database = helper.getWritableDatabase();
                  ContentValues values = new ContentValues();
                  values.put("Lang1", fromLanguage);
                  values.put("String1", sourceText);
                  values.put("Lang2", toLanguage);
                  values.put("String2", translation);
                  // Records the pair in the History table, using the language labels shown on
                  // screen and the trimmed source text; the database is closed right after this
                  // one insert.
                  database.insert("History", null, values);
                  database.close();
                  // The target speech code is read from preferences rather than from the screen,
                  // and forLanguageTag turns it into a Locale.
                  translator.toLangCode = LanguagePrefs.instance.getString(translator, "speakLangCodeTo");
                  Log.e("fhis", "---======>>>>  " + 0);
                  Log.e("fhis", "---======>>>>  " + translator.toLangCode);
                  // initStatus keeps the result of the first setLanguage call; the second call
                  // sets the same locale again.
                  translator.initStatus = translator.textToSpeech.setLanguage(Locale.forLanguageTag(translator.toLangCode));
                  Log.e("fhis", "---======>>>>  " + translator.initStatus);
                  translator.textToSpeech.setLanguage(Locale.forLanguageTag(translator.toLangCode));
                  Intent intent = new Intent(translator, TranslatorResultActivity.class);
                  // The joined translation goes to the result screen under the "transResult"
                  // extra.
                  intent.putExtra("transResult", translation);
                  translator.startActivity(intent);
               } catch (Exception e) {
                  Toast.makeText(translator, "Sorry Something Went Wrong", Toast.LENGTH_SHORT).show();
               }
            }
            break;
         }
         case 1:{
            VoiceChatActivity chatActivity = (VoiceChatActivity)this.target;
            // Same sentinel check and parsing as kind 0, but the result goes into the chat list
            // instead of into history and a new screen.
            chatActivity.progressDialog.dismiss();
            if(result.equals("[\"ERROR\"]")) {
               Toast.makeText(chatActivity, "Sorry Something Went Wrong", Toast.LENGTH_SHORT).show();
            } else {
               try {
                  JSONArray array = new JSONArray(result);
                  String translation = "";

                  for(int i = 0; i < array.getJSONArray(0).length(); ++i) {
                     translation = translation + array.getJSONArray(0).getJSONArray(i).getString(0);
                  }

                  // str 0 fills the receiver fields from sourceText, and 1 fills the sender
                  // fields from targetText. Any other value adds no message.
                  int mode = chatActivity.str;
                  ChatMessage message = new ChatMessage();
                  if(mode == 0) {
                     message.receiverOriginal = chatActivity.sourceText;
                     message.receiverTranslation = translation;
                     message.type = "receiver";
                     chatActivity.messages.add(message);
                     ItemAdapter adapter = chatActivity.chatAdapter;
                     // The new message is the last element, so its index is size minus one;
                     // notifying that single position lets the list show just the insertion.
                     int position = chatActivity.messages.size() - 1;
                     adapter.mObservable.notifyItemInserted(position);
                     // The message was just added, so the size is at least 1 here and the list is
                     // shown in place of the empty image.
                     if(chatActivity.messages.size() != 0) {
                        chatActivity.emptyImageView.setVisibility(View.GONE);
                        chatActivity.messageList.setVisibility(View.VISIBLE);
                     } else {
                        chatActivity.emptyImageView.setVisibility(View.VISIBLE);
                        chatActivity.messageList.setVisibility(View.GONE);
                     }
                  } else if(mode == 1) {
                     message.senderOriginal = chatActivity.targetText;
                     message.senderTranslation = translation;
                     message.type = "sender";
                     chatActivity.messages.add(message);
                     ItemAdapter adapter = chatActivity.chatAdapter;
                     int position = chatActivity.messages.size() - 1;
                     adapter.mObservable.notifyItemInserted(position);
                     if(chatActivity.messages.size() != 0) {
                        chatActivity.emptyImageView.setVisibility(View.GONE);
                        chatActivity.messageList.setVisibility(View.VISIBLE);
                     } else {
                        chatActivity.emptyImageView.setVisibility(View.VISIBLE);
                        chatActivity.messageList.setVisibility(View.GONE);
                     }
                  }

                  chatActivity.progressDialog.dismiss();
               } catch (Exception e) {
                  Toast.makeText(chatActivity, "Sorry Something Went Wrong", Toast.LENGTH_SHORT).show();
               }
            }
            break;
         }
         default:{
            // Here the target is a SearchAdController; nothing is loaded if its webView is null.
            WebView webView = ((SearchAdController)this.target).webView;
            if(webView != null && result != null) {
               webView.loadUrl(result);
            }
            break;
         }
      }
   }

   @Override
   public void onPreExecute() {
      // No kind adds work beyond the base AsyncTask setup.
      switch(kind) {
         case 0:
            super.onPreExecute();
            break;
         case 1:
            super.onPreExecute();
            break;
         default:
            super.onPreExecute();
            break;
      }
   }
}
