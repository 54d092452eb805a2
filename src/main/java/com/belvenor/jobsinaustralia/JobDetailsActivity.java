package com.belvenor.jobsinaustralia;

/** One job, by its job_id. A plain screen here. */
public class JobDetailsActivity extends PlainScreenActivity {
}
