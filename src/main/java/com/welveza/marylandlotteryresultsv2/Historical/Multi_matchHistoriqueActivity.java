/*
 * Shows a scrollable list of past Multi-Match draws downloaded as a JSON array from a remote
 * endpoint. onCreate creates the empty list, starts the request through callAPI, then sets up the
 * RecyclerView and a banner ad. When the response arrives, the Volley listener turns each JSON
 * object into a Multi_match holding six numbers and a draw date, stores it in Multi_matchs, and
 * attaches a new RVAdapter over that same list. A loading dialog stays up from the start of the
 * request until one of the listeners closes it. Any parse or network failure shows one generic
 * error dialog, and onDestroy stops the queue that callAPI created.
 */
package com.welveza.marylandlotteryresultsv2.Historical;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welveza.marylandlotteryresultsv2.Models.Multi_match;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Multi_matchHistoriqueActivity extends AppCompatActivity {

    /**
     * Backing list shared with the adapter: RVAdapter keeps a reference to this same object rather
     * than a copy, so the list is only refilled inside onResponse, just before a fresh adapter is
     * attached.
     */
    List<Multi_match> Multi_matchs;
    RecyclerView recyclerView;
    RVAdapter rva;
    RequestQueue requestQueue;
    /**
     * Scratch reference reused on each loop pass; a new instance is created every time, so each
     * list entry is a distinct object.
     */
    private Multi_match multi_match;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_match_historique);

        setTitle("Multi-Match - Past Drawings");
        // Turns on the Up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Multi_matchs = new ArrayList<>();
        // The request starts before recyclerView is looked up. This works because Volley delivers
        // the response later on the main thread, after onCreate has returned, so recyclerView is
        // already assigned when onResponse uses it.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Tells the RecyclerView that content changes never change its own size, so it can skip a
        // full layout pass when the data changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Ads
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Builds a default request with no extra options and loads it into the banner view defined
        // in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    private void callAPI() {
        // The dialog opened here must be closed on every path: the success branch, the catch
        // branch and onErrorResponse each call Message.closeDialog.
        Message.showLoadingDialog("Please wait...",this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_usa_api/Api/getAllMaryland_multi_match.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a second delivery would replace the rows
                            // instead of appending to them.
                            Multi_matchs.clear();

                            // Each element must be an object with keys n1 to n6 and tirage_du;
                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch block before the adapter is set. An empty array gives zero
                            // rows and still closes the dialog.
                            for (int i = 0; i < response.length(); i++) {
                                multi_match = new Multi_match();
                                multi_match.setN1(response.getJSONObject(i).getString("n1"));
                                multi_match.setN2(response.getJSONObject(i).getString("n2"));
                                multi_match.setN3(response.getJSONObject(i).getString("n3"));
                                multi_match.setN4(response.getJSONObject(i).getString("n4"));
                                multi_match.setN5(response.getJSONObject(i).getString("n5"));
                                multi_match.setN6(response.getJSONObject(i).getString("n6"));
                                multi_match.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Multi_matchs.add(multi_match);
                            }
                            // A new adapter is attached on each response instead of notifying an
                            // existing one, so the views always reflect the list as it was just
                            // built.
                            rva = new RVAdapter(Multi_matchs);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Multi_matchHistoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley routes connection, timeout and HTTP-status failures here; the
                        // loading dialog is closed before the error dialog appears.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error),Multi_matchHistoriqueActivity.this);
                    }
                });


        // A fresh queue is created on each call and kept in the field so that onDestroy can stop
        // it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }


    /**
     * Binds each Multi_match to one card; adapter position i maps directly to index i of the list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {


        List<Multi_match> Multi_matchList;

        RVAdapter(List<Multi_match> Multi_matchs) {
            this.Multi_matchList = Multi_matchs;

        }


        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_match_cardview_item, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Fields are shown exactly as the strings received in the JSON, with no parsing or
            // formatting of the numbers.
            holder.txtTirageDu.setText(Multi_matchList.get(i).getTirage_du());
            holder.txtN1.setText(Multi_matchList.get(i).getN1());
            holder.txtN2.setText(Multi_matchList.get(i).getN2());
            holder.txtN3.setText(Multi_matchList.get(i).getN3());

            holder.txtN4.setText(Multi_matchList.get(i).getN4());
            holder.txtN5.setText(Multi_matchList.get(i).getN5());
            holder.txtN6.setText(Multi_matchList.get(i).getN6());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list at call time, so an empty response gives 0 and no
            // cards are drawn.
            return Multi_matchList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {


            CardView cv;
            TextView txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtTirageDu;


            /**
             * Looks up the card's text views once when the holder is created, so binding only has
             * to set text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);

                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_multi_match_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_multi_match_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_multi_match_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_multi_match_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_multi_match_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_multi_match_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_multi_match_n6);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's worker threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the action-bar Up button is handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
