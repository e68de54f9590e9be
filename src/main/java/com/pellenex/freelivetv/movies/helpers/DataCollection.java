package com.pellenex.freelivetv.movies.helpers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

/**
 * The device details sent with the user record: account e-mails, advertising id, mobile
 * operator, OS and model. Callers read them both as properties and through the getters.
 */
public class DataCollection {
    private final Context context;

    public DataCollection(Context context) {
        // The application context is kept, so holding this object does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /** E-mail addresses of the accounts on the device; empty without the accounts permission. */
    public List<String> getEmailsOnDevice() {
        List<String> emails = new ArrayList<>();
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                // Only names that match an e-mail pattern are kept, each once. Accounts named
                // otherwise are skipped.
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !emails.contains(account.name)) {
                    emails.add(account.name);
                }
            }
        } catch (SecurityException ignored) {
        }
        return emails;
    }

    /** Null: this build has no advertising-id provider (the ads SDK is a stand-in). */
    public String getAdid() {
        return null;
    }

    /** The mobile network operator's name, or "" when there is none. */
    public String getProvider() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // A missing telephony service or operator name gives "".
        return name == null ? "" : name;
    }

    public String getDeviceOs() {
        // For example "Android 14".
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
