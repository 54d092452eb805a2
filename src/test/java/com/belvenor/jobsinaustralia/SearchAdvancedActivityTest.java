/*
 * Tests that SearchAdvancedActivity opens SearchActivity with the typed query and the chosen city,
 * and opens nothing when there is no query.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchAdvancedActivityTest extends ServerTestBase {
    private SearchAdvancedActivity openWithCities() throws InterruptedException {
        SearchAdvancedActivity search = Robolectric.buildActivity(SearchAdvancedActivity.class).setup().get();
        // The spinner is filled from a network reply, so each test starts only once cityLoadState
        // reaches 1.
        waitFor(() -> search.cityLoadState == 1);
        return search;
    }

    @Test
    public void queryAndCityOpenTheResults() throws Exception {
        SearchAdvancedActivity search = openWithCities();
        assertEquals("Sydney", search.citySpinner.getItemAtPosition(0));
        // Position 1 is the second city, which is sent as city_id "2".
        search.citySpinner.setSelection(1);
        search.queryInput.setText("developer");
        search.searchButton.performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("developer", results.getStringExtra("search_query"));
        assertEquals("2", results.getStringExtra("city_id"));
    }

    @Test
    public void emptyQueryOpensNothing() throws Exception {
        SearchAdvancedActivity search = openWithCities();
        // With no text typed, the press sets a field error, shows a toast and starts nothing.
        search.searchButton.performClick();
        assertEquals("Please write the query!", search.queryInput.getError().toString());
        assertEquals("Search query/something missing!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
