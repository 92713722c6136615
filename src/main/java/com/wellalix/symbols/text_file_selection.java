package com.wellalix.symbols;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Floating_windows.LockScreenActivity;

/**
 * The screen the menus' "edit" entry opens: the floating window with the text handed over
 * through Subdata.set_editing_emoji in its edit line, shown even when the keyboard row is off.
 */
public class text_file_selection extends LockScreenActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText line = (EditText) findViewById(R.id.editText_emoji);
		line.setText(new Subdata(this).get_editing_emoji());
		findViewById(R.id.TableRow_Keybaord_Row).setVisibility(View.VISIBLE);
	}
}
