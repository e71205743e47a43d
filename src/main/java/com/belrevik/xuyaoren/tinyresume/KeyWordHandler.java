/*
 * Handles results of a keyword search on the KeyWord screen's thread. Every message first builds a
 * new ResumeAdapter over the shared results list, installs it and sets the click listener. Then
 * msg.what picks the outcome: 1 refreshes the list, while 0, 2 and 3 clear the results and show a
 * toast.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class KeyWordHandler extends Handler {

	final KeyWord keyWord;
	
	KeyWordHandler(KeyWord keyWord) {
		super();
		this.keyWord = keyWord;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// The adapter is rebuilt on each message, so the list always shows the current
			// contents of keyWord.results.
			keyWord.adapter = new ResumeAdapter(keyWord.results, KeyWord.instance, keyWord.dbHelper);
			keyWord.resultList.setAdapter(keyWord.adapter);
			keyWord.resultList.setOnItemClickListener(KeyWord.instance);
			// Codes other than 0 to 3 only reinstall the adapter; 0 means no matching position, 2
			// a network error, 3 no resume list.
			switch(msg.what) {
			case 0:
				keyWord.results.clear();
				keyWord.adapter.notifyDataSetChanged();
				Toast.makeText(KeyWord.instance, "很抱歉，没有找到满足条件的职位", Toast.LENGTH_LONG).show();
				break;
			case 1:
				keyWord.adapter.notifyDataSetChanged();
				break;
			case 2:
				keyWord.results.clear();
				keyWord.adapter.notifyDataSetChanged();
				Toast.makeText(KeyWord.instance, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
				break;
			case 3:
				keyWord.results.clear();
				keyWord.adapter.notifyDataSetChanged();
				Toast.makeText(KeyWord.instance, "没有微简历列表", Toast.LENGTH_LONG).show();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
