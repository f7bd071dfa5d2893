/*
 * Lazily created single instance wrapping a private SharedPreferences file named after the class's
 * fully qualified name, with typed getters and setters for lang, date, online and operator. Only
 * the first getInstance call's context is used. Each setter opens a fresh editor and calls
 * apply(), which updates the in-memory values at once and writes to disk asynchronously.
 */
package uz.pdp.ussdspecial.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SharePreference {


  private static SharePreference sharePreference;
  SharedPreferences.Editor editor;
  SharedPreferences prefs;


  public static SharePreference getInstance(Context context) {
    if (sharePreference != null) return sharePreference;
    sharePreference = new SharePreference(context);
    return sharePreference;
  }

  private SharePreference(Context context) {
    prefs = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
  }

  public void setLang(String lang) {
    editor = prefs.edit();
    editor.putString("lang", lang);
    editor.apply();
  }

  public String getLang() {
    return prefs.getString("lang", "en");
  }
  public void setDate(Date date) {
    editor = prefs.edit();
    editor.putLong("date", date.getTime());
    editor.apply();
  }
  /**
   * With no stored date, returns the current time at each call, so an unset value differs between
   * calls.
   */
  public Long getDate() {
    return prefs.getLong("date", new Date().getTime());
  }
  public void setOnline(Boolean online) {
    editor = prefs.edit();
    editor.putBoolean("online", online);
    editor.apply();
  }
  public Boolean isOnline() {
    return prefs.getBoolean("online", false);
  }
  public void setOperator(String operator) {
    editor = prefs.edit();
    editor.putString("operator", operator);
    editor.apply();
  }
  public String getOperator() {
    return prefs.getString("operator", "");
  }

}
