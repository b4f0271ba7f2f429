package com.velvozo.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.adapter.AppInitializer;
import com.velvozo.adapter.TagAdapter;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.model.Album;
import com.velvozo.model.Category;
import com.velvozo.model.User;
import com.velvozo.util.TagTokenizer;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.actionbar.ActionBarOption;

import java.util.ArrayList;

/**
 * Screen for sending one captured image. The image path comes from the launching intent. Loading
 * state, errors and content visibility are driven through the LoadStateListener callbacks.
 */
public class PhotoSendActivity extends ToolbarActivity implements LoadStateListener {
	CheckBox setAsCoverCheck;
	ArrayList<Album> albums = new ArrayList<Album>();
	Spinner albumSpinner;
	EditText captionField;
	MultiAutoCompleteTextView tagsField;
	String imagePath;
	Dialog dialog;
	private Button btnAdd;
	Spinner categorySpinner;
	ArrayList<Category> categories = new ArrayList<Category>();
	ProgressDialog progressDialog;
	String[] tagNames;
	final Handler handler = new Handler();
	RetryView retryView;
	RelativeLayout rootLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_send);
		getToolbar().setTitle(R.string.send_picture);
		getToolbar().setDisplay(ActionBarOption.UP_HOME);
		getToolbar().setUp();

		retryView = (RetryView) findViewById(R.id.retryView1);

		// The launching intent must carry extras. getExtras() is dereferenced without a check, and
		// the same path is decoded for the preview below.
		imagePath = getIntent().getExtras().getString("velvozo.intent.EXTRA_IMAGE_CAPTURE_URI");
		albumSpinner = (Spinner) findViewById(R.id.spinner1);
		tagsField = (MultiAutoCompleteTextView) findViewById(R.id.editPhotoTitle);
		TagAdapter adapter = new TagAdapter(this, AppInitializer.get(this).getTagNames());
		tagsField.setAdapter(adapter);
		// Suggestions start only after two characters of the current tag are typed. The tokenizer
		// lets the field hold several tags, each completed on its own.
		tagsField.setThreshold(2);
		tagsField.setTokenizer(TagTokenizer.create());
		btnAdd = (Button) findViewById(R.id.btnAdd);
		setAsCoverCheck = (CheckBox) findViewById(R.id.checkBox1);

		findViewById(R.id.txtSetAsAlbumCover).setOnClickListener(new SetCoverClickListener(this));
		findViewById(R.id.btnNext).setOnClickListener(new NextClickListener(this));

		((ImageView) findViewById(R.id.imageView1)).setImageBitmap(BitmapFactory.decodeFile(imagePath));

		btnAdd.setOnClickListener(new AddClickListener(this));

		// The album list loads in the background and reports back through the listener methods
		// below.
		new LoadAlbumsTask(this).execute();

		((TextView) findViewById(R.id.msg)).setText(Html.fromHtml(getString(R.string.help_comment)));

		ViewUtils.applyStyle(findViewById(R.id.container), new int[0]);
		ViewUtils.applyStyleToViews(new View[] { btnAdd });
	}

	@Override
	public void closeScreen() {
		finish();
	}

	@Override
	public void onProgressChanged(int progress) {
		super.onProgressChanged(progress);
	}

	@Override
	public void showError(String message) {
		// Progress is hidden here so the toolbar does not keep spinning while the retry view is
		// shown.
		retryView.showError(message, new PhotoSendRetryHandler(this));
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		retryView.setVisibility(View.VISIBLE);
		getToolbar().setProgressVisible(false);
	}

	@Override
	public void hideError() {
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		retryView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted() {
	}

	@Override
	public void showContent() {
		getToolbar().setProgressVisible(false);
		findViewById(R.id.container).setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		findViewById(R.id.container).setVisibility(View.VISIBLE);
		// Toolbar actions are enabled only once the content is visible.
		getToolbar().setActionsEnabled(true);
	}

	public void showUnhandledError() {
		Toast.makeText(this, R.string.unhandled_exception, Toast.LENGTH_LONG).show();
		getToolbar().setProgressVisible(false);
	}

	@Override
	public void onSessionExpired() {
		User.reLogin(this);
	}

	@Override
	public void onEmpty() {
	}
}
