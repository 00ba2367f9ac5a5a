/*
 * Shows SweetAlert dialogs of four kinds, each built fresh with a fixed title and the given
 * message. Each show method overwrites one shared static reference, so closeDialog dismisses only
 * the most recently shown dialog.
 */
package com.welveza.marylandlotteryresultsv2.Utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {
    /**
     * Last dialog created; null until a show method runs.
     */
    public static  SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String message, Context context) {
        sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }
    public static void showWarningDialog(String message, Context context) {
        sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }
    public static void showErrorDialog(String message, Context context) {
        sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String message, Context context) {
        sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(message);
        // Back press and outside touches won't dismiss this dialog, so closeDialog must be called
        // to remove it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog() {
        // Skips calls made before any dialog exists or after it was already dismissed.
        if(sweetAlertDialog != null && sweetAlertDialog.isShowing()){
            sweetAlertDialog.dismiss();
        }
    }
}
