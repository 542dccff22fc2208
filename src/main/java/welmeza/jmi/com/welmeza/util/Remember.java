/*
 * Writes login-related values to one SharedPreferences file whose name comes from a string
 * resource, opened with MODE_MULTI_PROCESS. Each method commits its own edit synchronously.
 */
package welmeza.jmi.com.welmeza.util;

import welmeza.jmi.com.welmeza.R;

import android.content.Context;
import android.content.SharedPreferences;

public class Remember {
     Context context;
     SharedPreferences sharedpreferences;

    public Remember(Context context) {
        this.context=context;
        this.sharedpreferences = context.getSharedPreferences(context.getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER), Context.MODE_MULTI_PROCESS);
    }

    public void infoScreen(boolean login){

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("login",login);
        editor.commit();

    }
    /**
     * Stores only the username and removes any saved LOGIN_PWD entry; the password argument is not
     * written.
     */
    public void rememberMe(String login_username,String login_pwd){

        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString("LOGIN_USERNAME",login_username);
        editor.remove("LOGIN_PWD");

        editor.commit();
    }
    /**
     * Overwrites the URL key on each call.
     */
    public void saveBaseUrl(String url){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("URL",url);
        editor.commit();
    }

}
