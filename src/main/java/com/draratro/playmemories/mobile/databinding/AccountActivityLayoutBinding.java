/*
 * Inflates the account_activity_layout resource and keeps typed, final references to its root
 * LinearLayout and eight child views. A caller uses the static inflate method, then reads the
 * public fields or calls getRoot to attach the tree. inflate resolves every child by ID before it
 * builds the object. If any lookup fails it throws, so a returned binding never holds a null view.
 * The binding keeps no other state.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

public final class AccountActivityLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView mailAddress;

    @NonNull
    public final RelativeLayout myPageLink;

    @NonNull
    public final RelativeLayout notSignInLayout;

    @NonNull
    public final RelativeLayout progressBarLayout;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout signInLink;

    @NonNull
    public final RelativeLayout signOutLink;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView unregisterLink;

    /**
     * Stores the root and the children exactly as given, with no lookups or checks of its own.
     * Callers other than inflate must pass views that really belong to the same tree.
     */
    public AccountActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mailAddress, @NonNull RelativeLayout myPageLink, @NonNull RelativeLayout notSignInLayout, @NonNull RelativeLayout progressBarLayout, @NonNull RelativeLayout signInLink, @NonNull RelativeLayout signOutLink, @NonNull Toolbar toolbar, @NonNull TextView unregisterLink) {
        this.rootView = rootView;
        this.mailAddress = mailAddress;
        this.myPageLink = myPageLink;
        this.notSignInLayout = notSignInLayout;
        this.progressBarLayout = progressBarLayout;
        this.signInLink = signInLink;
        this.signOutLink = signOutLink;
        this.toolbar = toolbar;
        this.unregisterLink = unregisterLink;
    }

    @NonNull
    public static AccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view with no parent layout
        // params. The caller must attach it, typically by handing getRoot to setContentView.
        View view = inflater.inflate(R.layout.account_activity_layout, null, false);
        // findChildViewById searches the root's descendants and yields null when no view carries
        // the ID. Each null triggers the throw just below.
        TextView mailAddress = ViewBindings.findChildViewById(view, R.id.mail_address);
        if (mailAddress == null) {
            // getResourceName returns the full package:type/entry name, so the message names the
            // missing entry, for example ending in id/mail_address. Checks run in field order, and
            // only the first missing view is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mail_address)));
        }
        RelativeLayout myPageLink = ViewBindings.findChildViewById(view, R.id.my_page_link);
        if (myPageLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.my_page_link)));
        }
        RelativeLayout notSignInLayout = ViewBindings.findChildViewById(view, R.id.not_sign_in_layout);
        if (notSignInLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.not_sign_in_layout)));
        }
        RelativeLayout progressBarLayout = ViewBindings.findChildViewById(view, R.id.progress_bar_layout);
        if (progressBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar_layout)));
        }
        RelativeLayout signInLink = ViewBindings.findChildViewById(view, R.id.sign_in_link);
        if (signInLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sign_in_link)));
        }
        RelativeLayout signOutLink = ViewBindings.findChildViewById(view, R.id.sign_out_link);
        if (signOutLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sign_out_link)));
        }
        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        TextView unregisterLink = ViewBindings.findChildViewById(view, R.id.unregister_link);
        if (unregisterLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.unregister_link)));
        }
        // The cast requires the layout's root element to be a LinearLayout. Any other root type
        // fails here with ClassCastException.
        return new AccountActivityLayoutBinding((LinearLayout) view, mailAddress, myPageLink, notSignInLayout, progressBarLayout, signInLink, signOutLink, toolbar, unregisterLink);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout passed to the constructor, never a copy or a newly
        // inflated view.
        return this.rootView;
    }
}
