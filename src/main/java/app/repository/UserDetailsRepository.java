package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.quizentry.QuizEntryApiClient;

import cd.k_2;
import cd.l_2;

import org.json.JSONException;
import org.json.JSONObject;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.sso.UserDetails;

import app.network.ResponseCallback;
import yd.a_2;

/**
 * Stores user details as a single record with id "0" and posts quiz entries.
 */
public class UserDetailsRepository {
  private static UserDetailsRepository instance = null;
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

  private void saveUserDetails(UserDetails userDetails, l_2 emitter) throws Exception {
    database.userDetailsDao().insert(userDetails);
  }

  public k_2<UserDetails> loadUserDetails() {
    return database.userDetailsDao().getUserDetails()
        .j(a_2.c())
        .e(a_2.a())
        .l();
  }

  @SuppressLint("CheckResult")
  public void storeUserDetails(UserDetails userDetails) {
    // Every stored record gets id "0", the same id for each user.
    userDetails.setId("0");
    k_2.k(emitter -> saveUserDetails(userDetails, emitter))
        .J(a_2.c())
        .y(a_2.a())
        .D();
  }

  @SuppressLint("CheckResult")
  public k_2<String> submitEntry(String quizId, String first_name, String last_name, String email, String phone_number,
                                        String date_of_birth, String post_code, Boolean opt_in, ResponseCallback responseCallback) {
    QuizEntryApiClient apiClient = new QuizEntryApiClient();

    JSONObject entry = new JSONObject();
    try {
      // quizId must be a decimal long; Long.parseLong throws NumberFormatException, which the
      // JSONException handler does not catch, so it reaches the caller.
      entry.put("quiz_id", Long.valueOf(Long.parseLong(quizId)));
      entry.put("first_name", first_name);
      entry.put("last_name", last_name);
      entry.put("email", email);
      entry.put("phone_number", phone_number);
      entry.put("date_of_birth", date_of_birth);
      entry.put("postcode", post_code);
      // JSONObject.put with a null value removes the key, so null arguments are left out of the
      // body.
      entry.put("opt_in", opt_in);

      k_2<String> response = apiClient.createServiceWithListener(responseCallback).postEntry(entry.toString());
      return response;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Null when building the JSON fails; callers must check before subscribing.
    return null;
  }
}
