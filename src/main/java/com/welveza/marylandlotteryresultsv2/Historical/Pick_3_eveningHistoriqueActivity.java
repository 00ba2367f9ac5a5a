/*
 * Shows a scrollable list of past Pick 3 evening draws downloaded as a JSON array from a remote
 * endpoint. onCreate creates the empty list, starts the request through callAPI, then sets up the
 * RecyclerView and a banner ad. The Volley response listener turns each JSON object into a Pick_3
 * with three numbers and a draw date, fills Pick_3s, and attaches a new RVAdapter over that same
 * list. A loading dialog spans the request and is closed by whichever listener runs, with one
 * generic error dialog for parse or network failures, and onDestroy stops the queue.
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
import com.welveza.marylandlotteryresultsv2.Models.Pick_3;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_3_eveningHistoriqueActivity extends AppCompatActivity {

    /**
     * Shared with the adapter by reference, not copied; it is only rebuilt inside onResponse,
     * right before a new adapter is attached.
     */
    List<Pick_3> Pick_3s;
    RecyclerView recyclerView;
    RVAdapter rva;
    RequestQueue requestQueue;
    /**
     * Reused as a loop variable, but each pass assigns a new Pick_3, so list entries never alias
     * one another.
     */
    private Pick_3 pick_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_3_evening_historique);

        setTitle("Pick 3 Evening - Past Drawings");
        // Turns on the Up arrow, handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_3s = new ArrayList<>();
        // Safe to run before recyclerView is assigned, because Volley posts the response to the
        // main thread, so it cannot run until onCreate has finished.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The RecyclerView's own size does not depend on how many items it holds, so it can skip a
        // full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Ads
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    private void callAPI() {
        // Every outcome below closes this dialog: success, the catch block and onErrorResponse.
        Message.showLoadingDialog("Please wait...",this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_usa_api/Api/getAllMaryland_pick_3_evening.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing makes a repeated delivery replace the rows instead of
                            // duplicating them.
                            Pick_3s.clear();

                            // Expects objects with keys n1, n2, n3 and tirage_du; a missing key
                            // makes getString throw, which skips adapter setup and goes to the
                            // catch block. An empty array gives zero rows and still dismisses the
                            // dialog.
                            for (int i = 0; i < response.length(); i++) {
                                pick_3 = new Pick_3();
                                pick_3.setN1(response.getJSONObject(i).getString("n1"));
                                pick_3.setN2(response.getJSONObject(i).getString("n2"));
                                pick_3.setN3(response.getJSONObject(i).getString("n3"));
                                pick_3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_3s.add(pick_3);
                            }
                            // A new adapter on each response keeps the display in step with the
                            // list just built, without needing notify calls.
                            rva = new RVAdapter(Pick_3s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Malformed data is reported with the same internet-error message as a
                            // failed connection.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Pick_3_eveningHistoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley sends connection, timeout and HTTP-status failures here; the
                        // loading dialog closes before the error dialog is shown.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error),Pick_3_eveningHistoriqueActivity.this);
                    }
                });


        // The queue is created per call and stored so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }


    /**
     * Adapter position i maps straight to index i of the shared Pick_3 list; each row is one card.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {


        List<Pick_3> Pick_3List;

        RVAdapter(List<Pick_3> Pick_3s) {
            this.Pick_3List = Pick_3s;

        }


        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_3_cardview_item, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Strings from the JSON are shown as received, without number parsing or formatting.
            holder.txtTirageDu.setText(Pick_3List.get(i).getTirage_du());
            holder.txtN1.setText(Pick_3List.get(i).getN1());
            holder.txtN2.setText(Pick_3List.get(i).getN2());
            holder.txtN3.setText(Pick_3List.get(i).getN3());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Size is read live from the shared list, so an empty response shows no cards.
            return Pick_3List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {


            CardView cv;
            TextView txtN1, txtN2, txtN3, txtTirageDu;


            /**
             * Resolves the text views once per holder, so binding only sets text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);

                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_pick_3_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_pick_3_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_pick_3_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_pick_3_n3);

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

        // Only the Up button is handled; any other item falls through to the superclass.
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
