package com.belvenor.jobsinaustralia;

/** Sign in. A plain screen here. */
public class SignInActivity extends PlainScreenActivity {
}
