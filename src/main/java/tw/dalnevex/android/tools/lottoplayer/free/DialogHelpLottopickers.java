package tw.dalnevex.android.tools.lottoplayer.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The pickers' help, shown as a dialog (theme dialog in the manifest): the game's logo, name and
 * rule from the extras lotto_logo, lotto_name and lotto_rule.
 */
public class DialogHelpLottopickers extends Activity implements View.OnClickListener{
	private Intent intent;
	private ImageView image_dialog_help_title_icon;
	private TextView text_dialog_help_title_label;
	private Button button_confirm;
	private WebView web_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template_dialog_help_webview);

		init();
		findViews();
		setListeners();
	}

	private void init(){
		intent = getIntent();
	}

	private void findViews(){
		image_dialog_help_title_icon = findViewById(R.id.image_dialog_help_title_icon);
		image_dialog_help_title_icon.setImageResource(intent.getIntExtra("lotto_logo",
				android.R.drawable.ic_menu_info_details));
		text_dialog_help_title_label = findViewById(R.id.text_dialog_help_title_label);
		text_dialog_help_title_label.setText(intent.getStringExtra("lotto_name"));
		text_dialog_help_title_label.setSelected(true);
		button_confirm = findViewById(R.id.button_confirm);
		web_message = findViewById(R.id.web_message);
		web_message.loadDataWithBaseURL(null, intent.getStringExtra("lotto_rule"),
				"text/html", "utf-8", null);
	}

	private void setListeners(){
		button_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button_confirm:
			finish();
			break;
		}
	}
}
