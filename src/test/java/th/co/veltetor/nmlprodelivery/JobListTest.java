/*
 * Drives the job list that a home card opens, as a signed-in driver would, and checks the adapters
 * and job parcelling behind it. openList waits for the card counts, clicks a card and waits until
 * rows show job numbers. search puts text into the toolbar's search view. jobNumbers reads the job
 * numbers back from the rows on screen. Filtering is awaited with waitFor rather than asserted at
 * once, because the list changes only after the search view's debounce.
 */
package th.co.veltetor.nmlprodelivery;

import android.database.DataSetObserver;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.FullNameAddressAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.spinner.LanguageAdapter;
import th.co.veltetor.nmlprodelivery.ui.customviews.MySearchView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JobListTest extends HomeHost {

    /**
     * Takes the first "JN-" plus digits in a row's text, so a row reading "JN-1004 …" yields
     * "JN-1004".
     */
    private static final Pattern JOB_NUMBER = Pattern.compile("JN-\\d+");

    @Test
    public void cardOpensItsJobsSearchNarrowsThemAndARowOpensItsDetails() {
        MainActivity home = logInToBkkNorth();
        RecyclerView list = openList(home, R.id.openJobDescription);
        // The open card lists its five jobs from the highest number down.
        assertEquals(Arrays.asList("JN-1005", "JN-1004", "JN-1003", "JN-1002", "JN-1001"), jobNumbers(list));

        search(home, "lotus");
        // Only two of the five open jobs contain "lotus", and they keep the list's descending
        // order.
        waitFor("search result", () -> jobNumbers(list).equals(Arrays.asList("JN-1004", "JN-1003")));
        findRow(list, "JN-1004").performClick();
        waitFor("details", () -> isShown(home, R.id.jobMainDetail));
        assertTrue(containsText(home.findViewById(R.id.jobMainDetail), "NML0002"));
        assertTrue(containsText(home.findViewById(R.id.jobGoodsDetail), "Crate x3"));
        assertTrue(containsText(home.findViewById(R.id.jobReceiverDetail), "Busaba Chan"));
        // The toolbar title changes to the opened job's number.
        assertEquals("JN-1004", ((TextView) home.findViewById(R.id.simpleToolbarTitleTextView)).getText().toString());
    }

    @Test
    public void searchMatchesAnyFieldIgnoringCaseWithinTheCardsGroup() {
        MainActivity home = logInToBkkNorth();
        RecyclerView list = openList(home, R.id.receivedJobDescription);
        // Remarked jobs (99) belong with the received ones (17).
        assertEquals(Arrays.asList("JN-1008", "JN-1007", "JN-1006"), jobNumbers(list));

        // Siam Trading is also the customer of open and sent jobs; only the received one is listed.
        search(home, "SIAM");
        waitFor("customer name", () -> jobNumbers(list).equals(Arrays.asList("JN-1006")));
        search(home, "po-7049");
        waitFor("reference", () -> jobNumbers(list).equals(Arrays.asList("JN-1007")));
        search(home, "afternoon");
        waitFor("remark", () -> jobNumbers(list).equals(Arrays.asList("JN-1008")));
        search(home, "Chonburi");
        // With no match, the list shows its empty message, and jobNumbers then finds no job number
        // at all.
        waitFor("no match", () -> containsText(list, home.getString(R.string.empty_job_list)));
        assertEquals(new ArrayList<String>(), jobNumbers(list));
        // An empty query lifts the filter and brings back all three jobs of the received group.
        search(home, "");
        waitFor("whole group again", () -> jobNumbers(list).size() == 3);
    }

    @Test
    public void adaptersTellTheirListsOfEveryChange() {
        LanguageAdapter languages = new LanguageAdapter();
        // A one-element array lets the anonymous observer change the count.
        int[] changes = {0};
        languages.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        languages.addLast("English");
        languages.remove(0);
        // addLast and remove each notify exactly once, so the count is 2.
        assertEquals(2, changes[0]);

        FullNameAddressAdapter addresses = new FullNameAddressAdapter();
        // After each call, seen must equal the adapter's real count, whatever the call changes,
        // footer rows included.
        int[] seen = countSeen(addresses);
        addresses.addLastAll(Arrays.asList("a", "b", "c"));
        addresses.setNoMoreData(true);
        assertEquals(addresses.getItemCount(), seen[0]);
        addresses.replaceAll(Arrays.asList("d", "e"), 0, 1);
        assertEquals(addresses.getItemCount(), seen[0]);
        // Removing an item the adapter does not hold must still leave the notifications in step
        // with the count.
        addresses.removeAll(Arrays.asList("x"), 0, 1);
        assertEquals(addresses.getItemCount(), seen[0]);
    }

    @Test
    public void anItemTheAdapterDoesNotHoldIsNeitherReplacedRemovedNorMoved() {
        FullNameAddressAdapter addresses = new FullNameAddressAdapter();
        addresses.addLastAll(Arrays.asList("a", "b"));
        // Each call reports the miss in its own way (false, null, -1) and leaves the two items in
        // place.
        assertFalse(addresses.replace("x"));
        assertNull(addresses.remove("x"));
        assertEquals(-1, addresses.moveItem("x", 0));
        assertEquals(Arrays.asList("a", "b"), addresses.getItems());
    }

    /** The item count a RecyclerView learns from the adapter's notifications. */
    private static int[] countSeen(RecyclerView.Adapter<?> adapter) {
        // The count starts from the adapter's current size. A full onChanged resets it to
        // getItemCount, and range inserts and removes shift it by n, so 0 plus 3 inserted minus 1
        // removed gives 2. Change and move callbacks keep their default no-op and leave it
        // unchanged.
        int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { count[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int n) { count[0] += n; }
            @Override public void onItemRangeRemoved(int start, int n) { count[0] -= n; }
        });
        return count;
    }

    @Test
    public void aJobWithoutDatesPassesBetweenScreens() {
        JobDetail job = new JobDetail();
        job.setId(1012);
        Parcel parcel = Parcel.obtain();
        job.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end. It is rewound to 0 so that
        // createFromParcel reads from the start.
        parcel.setDataPosition(0);
        JobDetail copy = JobDetail.CREATOR.createFromParcel(parcel);
        assertEquals(1012, copy.getId());
        // A missing delivery date must come back as null after the round trip.
        assertNull(copy.getDeliveryDate());
    }

    private static RecyclerView openList(MainActivity home, int cardId) {
        // The card is clicked only after the home counts have arrived.
        waitForCounts(home);
        home.findViewById(cardId).performClick();
        // The list counts as open once the recycler exists and at least one row shows a job
        // number.
        waitFor("job list", () -> home.findViewById(R.id.jobListRecyclerView) != null
                && !jobNumbers(home.findViewById(R.id.jobListRecyclerView)).isEmpty());
        // The user reads the list before typing: the search box's first, empty query has passed
        // its 200 ms debounce by then.
        long settled = System.currentTimeMillis() + 400;
        // 400 ms is twice that debounce, so a later search is not cancelled by the first query.
        waitFor("list settled", () -> System.currentTimeMillis() > settled);
        return home.findViewById(R.id.jobListRecyclerView);
    }

    private static void search(MainActivity home, String query) {
        // The search view is the action view of the toolbar's search menu item, so the toolbar
        // menu must already be inflated. Each call replaces the previous query text.
        MySearchView searchView = (MySearchView) toolbar(home).getMenu().findItem(R.id.actionSearchJob).getActionView();
        searchView.setQuery(query, false);
    }

    private static List<String> jobNumbers(RecyclerView list) {
        // Its result is ignored.
        findRow(list, "");
        List<String> numbers = new ArrayList<>();
        // Only child views that are attached count, so only rows laid out on screen are read.
        // Views that are not TextViews, or whose text holds no job number, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView) {
                Matcher matcher = JOB_NUMBER.matcher(((TextView) row).getText());
                if (matcher.find()) numbers.add(matcher.group());
            }
        }
        return numbers;
    }
}
