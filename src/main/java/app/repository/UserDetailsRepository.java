/*
 * Stores and reads user details in the local database, and posts quiz entries to the quiz entry
 * API. storeUserDetails sets id "0" and inserts on the io scheduler without waiting for the
 * result. loadUserDetails reads the stored record back. submitEntry builds the JSON body and
 * returns the API client's Observable to the caller.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.quizentry.QuizEntryApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.sso.UserDetails;

import app.network.ResponseCallback;
import io.reactivex.schedulers.Schedulers;

public class UserDetailsRepository {
  private static volatile UserDetailsRepository instance = null;
  private Context context;
  private PdcDatabase database;

  public UserDetailsRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
  }

  public static UserDetailsRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (UserDetailsRepository.class) {
        if (instance == null) {
          instance = new UserDetailsRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * The emitter is never signalled, so the Observable built in storeUserDetails performs the
   * insert but never emits or completes.
   */
  private void saveUserDetails(UserDetails userDetails, ObservableEmitter emitter) throws Exception {
    database.getUserDetailsDao().insert(userDetails);
  }

  public Observable<UserDetails> loadUserDetails() {
    return database.getUserDetailsDao().findUser()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .toObservable();
  }

  @SuppressLint("CheckResult")
  public void storeUserDetails(UserDetails userDetails) {
    // Every stored record uses id "0".
    userDetails.setId("0");
    Observable.create(emitter -> saveUserDetails(userDetails, emitter))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe();
  }

  /**
   * quizId must parse as a long; a non-numeric id throws NumberFormatException, which is not
   * caught here. A null value passed to put leaves that key out of the body. post_code is sent
   * under the key postcode. The method returns null only when building the JSON throws
   * JSONException.
   */
  @SuppressLint("CheckResult")
  public Observable<String> submitEntry(String quizId, String first_name, String last_name, String email, String phone_number,
                                        String date_of_birth, String post_code, Boolean opt_in, ResponseCallback responseCallback) {
    QuizEntryApiClient apiClient = new QuizEntryApiClient();

    JSONObject entry = new JSONObject();
    try {
      entry.put("quiz_id", Long.valueOf(Long.parseLong(quizId)));
      entry.put("first_name", first_name);
      entry.put("last_name", last_name);
      entry.put("email", email);
      entry.put("phone_number", phone_number);
      entry.put("date_of_birth", date_of_birth);
      entry.put("postcode", post_code);
      entry.put("opt_in", opt_in);

      Observable<String> response = apiClient.createServiceWithListener(responseCallback).postEntry(entry.toString());
      return response;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }
}
