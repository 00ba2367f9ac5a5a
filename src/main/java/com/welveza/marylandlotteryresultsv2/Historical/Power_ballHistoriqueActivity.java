/*
 * Fetches every past Powerball drawing in one request and shows each as a card with six numbers
 * and its tirage_du text. onCreate creates the shared list, starts callAPI, then prepares the
 * RecyclerView and loads the banner ad. The Volley success listener rebuilds the list from the
 * JSON array and only then attaches a new RVAdapter holding that same list. A parse failure and a
 * network failure both end with the same internet_error dialog. onDestroy stops the queue that
 * callAPI stored, and the up arrow closes the screen.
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
import com.welveza.marylandlotteryresultsv2.Models.Power_ball;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Lists past Powerball drawings from a JSON array, one card per drawing in the server's order,
 * with a banner ad below.
 */
public class Power_ballHistoriqueActivity extends AppCompatActivity {
    /**
     * Holds the element being parsed. It is reassigned on every loop pass and is not read anywhere
     * else.
     */
    private Power_ball power_ball;
    /**
     * Shared between the activity and the adapter. Only onResponse writes to it.
     */
    List<Power_ball> Power_balls;
    /**
     * Assigned in onCreate after callAPI, and read only in onResponse.
     */
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Set only in callAPI, which onCreate always calls, so onDestroy finds it set.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must hold the ids rv and adView.
        setContentView(R.layout.activity_power_ball_historique);
        setTitle("Powerball - Past Drawings");
        // Turns on the up arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the request so the response listener always has a list to clear and fill.
        Power_balls = new ArrayList<>();

        // The request can start before the RecyclerView is looked up. Volley posts its response to
        // the main thread, which is busy with onCreate until it returns, so recyclerView is
        // assigned before onResponse runs.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Changes to the list never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Runs on every onCreate, after the request has been queued.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows a loading dialog, fetches all drawings and closes the dialog on every outcome:
     * success, a parse failure or a network error.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        // With only a URL this is a GET. A body that is not a JSON array reaches the error
        // listener as a parse error.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllPower_ball.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a repeated response replaces the rows instead
                            // of appending duplicates.
                            Power_balls.clear();
                            // Each index i becomes row i, so the screen keeps the server's order.
                            for (int i =0; i < response.length(); i++){
                                // A fresh object per element; reusing one instance would make
                                // every row show the last drawing.
                                power_ball = new Power_ball();
                                // getString throws if a key is missing, which lands in the catch
                                // below. Values stay strings, so they display exactly as sent.
                                power_ball.setN1(response.getJSONObject(i).getString("n1"));
                                power_ball.setN2(response.getJSONObject(i).getString("n2"));
                                power_ball.setN3(response.getJSONObject(i).getString("n3"));
                                power_ball.setN4(response.getJSONObject(i).getString("n4"));
                                power_ball.setN5(response.getJSONObject(i).getString("n5"));
                                power_ball.setN6(response.getJSONObject(i).getString("n6"));
                                power_ball.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Power_balls.add(power_ball);
                            }
                            // Built only after the whole array parsed. An empty array gives an
                            // empty list, and the dialog still closes.
                            rva = new RVAdapter(Power_balls);
                            // A new adapter replaces any earlier one, so no notify call is needed.
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            // The message is the same as for a network failure, so the user cannot
                            // tell the two apart.
                            Message.showErrorDialog(getString(R.string.internet_error), Power_ballHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Power_ballHistoriqueActivity.this);
            }
        });

        // A new queue per call. Its listeners are delivered on the main thread, so they may touch
        // views directly.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Keeps the list it is given rather than copying it, and binds whatever that list holds at
     * bind time.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        /**
         * Not copied: it is the activity's Power_balls list.
         */
        List<Power_ball> Power_ballList;

        RVAdapter ( List<Power_ball> Power_balls ) {
            this.Power_ballList = Power_balls;
        }

        @Override
        public LotoViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            // Passing the parent with attachToRoot false gives the card its layout params and
            // leaves attaching it to the RecyclerView.
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.power_ball_cardview_item, parent, false );
            return new LotoViewHolder( v );
        }

        @Override
        public void onBindViewHolder( LotoViewHolder holder, int position ) {
            // position is below getItemCount(), so get(position) stays in range. Each of the seven
            // views gets one field of the same drawing.
            holder.txtTirageDu.setText(Power_ballList.get(position).getTirage_du());
            holder.txtN1.setText(Power_ballList.get(position).getN1());
            holder.txtN2.setText(Power_ballList.get(position).getN2());
            holder.txtN3.setText(Power_ballList.get(position).getN3());
            holder.txtN4.setText(Power_ballList.get(position).getN4());
            holder.txtN5.setText(Power_ballList.get(position).getN5());
            holder.txtN6.setText(Power_ballList.get(position).getN6());
        }

        @Override
        public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
            super.onAttachedToRecyclerView( recyclerView );
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero cards with no placeholder.
            return Power_ballList.size();
        }

        /**
         * Looks up the card's text views once per inflated card so rebinding reuses them.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;

            LotoViewHolder( View itemView ) {
                super( itemView );
                // These ids must exist in power_ball_cardview_item, or the setText calls in
                // onBindViewHolder fail on null.
                cv = (CardView) itemView.findViewById( R.id.cv );
                txtTirageDu = (TextView) itemView.findViewById( R.id.txt_powerball_tirage_du );
                txtN1 = (TextView) itemView.findViewById( R.id.txt_powerball_n1 );
                txtN2 = (TextView) itemView.findViewById( R.id.txt_powerball_n2 );
                txtN3 = (TextView) itemView.findViewById( R.id.txt_powerball_n3 );
                txtN4 = (TextView) itemView.findViewById( R.id.txt_powerball_n4 );
                txtN5 = (TextView) itemView.findViewById( R.id.txt_powerball_n5 );
                txtN6 = (TextView) itemView.findViewById( R.id.txt_powerball_n6 );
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
        switch (item.getItemId() ) {
            // The action bar's up arrow closes this screen and returns to the one below it.
            case android.R.id.home:
                finish();
                return true;

            default:
                // Any other menu item goes to the superclass handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
