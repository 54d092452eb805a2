package com.belvenor.jobsinaustralia;

/** The latest jobs. A plain screen here. */
public class MainActivity extends PlainScreenActivity {
}
