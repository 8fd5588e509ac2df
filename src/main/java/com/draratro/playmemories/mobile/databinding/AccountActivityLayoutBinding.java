package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the account screen's views. Every field is final and set once in the constructor, so no
 * reference changes afterwards.
 */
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
     * The root comes first, then the child views in field order. Several arguments share a type,
     * so swapping two still compiles but binds the wrong views.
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

    /**
     * Returns the LinearLayout passed first to the constructor, the outermost view of the layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
