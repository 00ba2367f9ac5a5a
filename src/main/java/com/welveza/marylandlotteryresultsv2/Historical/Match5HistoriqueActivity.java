/*
 * Shows past Match 5 drawings. onCreate queues a Volley request for the full history and sets up a
 * vertical RecyclerView and a banner ad. The JSON response is parsed into Match_5 objects, each
 * holding six numbers and a tirage_du string, and the inner RVAdapter shows them as cards. A
 * loading dialog stays up until the response is parsed or fails, and the request queue created for
 * this screen is stopped in onDestroy.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.welveza.marylandlotteryresultsv2.Models.Match_5;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Match5HistoriqueActivity extends AppCompatActivity {
    /**
     * Reused slot for the item being parsed; after a response it holds the last drawing added.
     */
    private Match_5 match_5;
    /**
     * Created before callAPI runs and shared by reference with the adapter, so both see the same
     * items.
     */
    List<Match_5> Match_5s;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Set in callAPI during onCreate and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match5_historique);
        setTitle("Match 5 - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Match_5s = new ArrayList<>();

        // The response can only arrive on the main thread after onCreate finishes, so recyclerView
        // below is set by the time the listener uses it.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Fixed size lets RecyclerView skip a relayout of itself when the items change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Opens the loading dialog, then queues a GET whose body must be a JSON array; success and
     * error are handled by the two listeners.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllMaryland_match_5.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first keeps the list equal to this response instead of
                            // appending to earlier items.
                            Match_5s.clear();
                            for (int i =0; i < response.length(); i++){
                                // Each element needs keys n1 to n6 and tirage_du; if one is
                                // absent, getString throws and control jumps to the catch.
                                match_5 = new Match_5();
                                match_5.setN1(response.getJSONObject(i).getString("n1"));
                                match_5.setN2(response.getJSONObject(i).getString("n2"));
                                match_5.setN3(response.getJSONObject(i).getString("n3"));
                                match_5.setN4(response.getJSONObject(i).getString("n4"));
                                match_5.setN5(response.getJSONObject(i).getString("n5"));
                                match_5.setN6(response.getJSONObject(i).getString("n6"));
                                match_5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Match_5s.add(match_5);
                            }
                            // Setting the adapter only after the loop means a failure partway
                            // through leaves the screen without rows, not a partial list. An empty
                            // array gives zero cards.
                            rva = new RVAdapter(Match_5s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Match5HistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog must be closed here too, or it would stay on screen after a failed
                // request.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Match5HistoriqueActivity.this);
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Adapter for Match_5 cards inflated from match_5_cardview_item; one card per list entry.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Match_5> Match_5List;

        RVAdapter ( List<Match_5> Match_5s ) {
            this.Match_5List = Match_5s;
        }

        @Override
        public LotoViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.match_5_cardview_item, parent, false );
            return new LotoViewHolder( v );
        }

        @Override
        public void onBindViewHolder( LotoViewHolder holder, int position ) {
            // position is an index into the shared list, and the strings are shown exactly as the
            // server sent them.
            holder.txtTirageDu.setText(Match_5List.get(position).getTirage_du());
            holder.txtN1.setText(Match_5List.get(position).getN1());
            holder.txtN2.setText(Match_5List.get(position).getN2());
            holder.txtN3.setText(Match_5List.get(position).getN3());
            holder.txtN4.setText(Match_5List.get(position).getN4());
            holder.txtN5.setText(Match_5List.get(position).getN5());
            holder.txtN6.setText(Match_5List.get(position).getN6());
        }

        @Override
        public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
            super.onAttachedToRecyclerView( recyclerView );
        }

        @Override
        public int getItemCount() {
            return Match_5List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;

            /**
             * Resolves the seven TextViews once per inflated card so that binding only sets text.
             */
            LotoViewHolder( View itemView ) {
                super( itemView );
                cv = (CardView) itemView.findViewById( R.id.cv );
                txtTirageDu = (TextView) itemView.findViewById( R.id.txt_match_5_tirage_du );
                txtN1 = (TextView) itemView.findViewById( R.id.txt_match_5_n1 );
                txtN2 = (TextView) itemView.findViewById( R.id.txt_match_5_n2 );
                txtN3 = (TextView) itemView.findViewById( R.id.txt_match_5_n3 );
                txtN4 = (TextView) itemView.findViewById( R.id.txt_match_5_n4 );
                txtN5 = (TextView) itemView.findViewById( R.id.txt_match_5_n5 );
                txtN6 = (TextView) itemView.findViewById( R.id.txt_match_5_n6 );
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
            // The up arrow enabled in onCreate arrives as android.R.id.home. finish closes this
            // screen, and returning true consumes the event.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
