/*
 * Shows one recipe and lets the user step to the previous or next recipe and add or remove it as a
 * favourite through the options menu. The recipe id comes from the intent; an optional id array
 * limits stepping to that set, and without one the screen builds a small window of neighbouring
 * ids and rebuilds it after each step. fillContent loads the recipe, shows its HTML content and
 * stamps its history time; the menu is built once and then re-synced in onPrepareOptionsMenu from
 * the id's position in ids and the loaded favourite flag. The home button returns result code 5 so
 * the list screen that opened this one closes as well.
 */
package com.solnorex.android.ribenliaoli;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 菜谱内容界面
 */
public class ContentActivity extends Activity {
	private static final String TAG = ContentActivity.class.getSimpleName();
	private static final int MENU_ID_PREVIOUS = 1;
	private static final int MENU_ID_NEXT = 2;
	private static final int MENU_ID_FAVORITES_ADD = 3;
	private static final int MENU_ID_FAVORITES_REMOVE = 4;
	/**
	 * Doubles as the activity result code that the list screens check in onActivityResult.
	 */
	protected static final int MENU_ID_GOHOME = 5;
	private TextView txtName, txtContent;
	private DBAccess dbAccess;
	private Caipu caipu;
	/**
	 * Id of the recipe on screen; when the intent carries no id it falls back to 0.
	 */
	private int id;
	/**
	 * Ids that previous and next step through; the current id's index in it decides which menu
	 * items show.
	 */
	private int[] ids;
	/** 是否按菜谱ID顺序切换，而不是在传入的ID组中切换 */
	private boolean isOrder = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.content);
		txtName = (TextView) findViewById(R.id.name);
		txtContent = (TextView) findViewById(R.id.content);
		Button goHome = (Button) findViewById(R.id.btnGoHome);
		goHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 设置返回码为回到首页，并关闭当前界面
				ContentActivity.this.setResult(MENU_ID_GOHOME);
				ContentActivity.this.finish();
			}
		});
		dbAccess = new DBAccess();
		// 获取ID
		id = this.getIntent().getIntExtra(Config.KEY_ID, 0);
		// 获取ID组
		ids = this.getIntent().getIntArrayExtra(Config.KEY_IDS);
		// 填充内容
		fillContent();
	}

	/**
	 * 填充视图数据
	 */
	private void fillContent() {
		// Without a given array, recipe ids are treated as consecutive from 1 to TOTAL_ITEMS: id 1
		// gives {1, 2}, id 90 gives {89, 90}, id 45 gives {44, 45, 46}, which puts the id first,
		// last or in the middle and so hides the matching menu item.
		if (ids == null) {
			isOrder = true;
			if (id == 1) {
				ids = new int[] { id, id + 1 };
			} else if (id == DBAccess.TOTAL_ITEMS) {
				ids = new int[] { id - 1, id };
			} else {
				ids = new int[] { id - 1, id, id + 1 };
			}
		}
		// Reloading on every step also refreshes caipu.favorite, which the menu reads; each recipe
		// shown, including through previous or next, gets its history time updated.
		caipu = dbAccess.queryById(String.valueOf(id));
		txtName.setText(caipu.name);
		// 解析html并设置文本
		txtContent.setText(Html.fromHtml(caipu.content));
		// 更新历史记录
		dbAccess.updateHistory(String.valueOf(id));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is shown only if both return true, and createOptionsMenu always returns true.
		return super.onCreateOptionsMenu(menu) && createOptionsMenu(menu);
	}

	/**
	 * 创建菜单项
	 * 
	 * @param menu
	 * @return
	 */
	public boolean createOptionsMenu(Menu menu) {
		// Runs once, so previous and next are hidden here for the first id and
		// onPrepareOptionsMenu keeps them in step later; for ids {89, 90} and id 90 the position
		// is 1 = length - 1, so next is hidden.
		int position = getPosition(id);
		menu.add(
				Menu.NONE,
				MENU_ID_PREVIOUS,
				Menu.NONE,
				R.string.menu_previous)
				.setIcon(R.drawable.menu_previous);
		// 如果是第一项则不显示“上一项”菜单项
		if (position == 0) {
			menu.findItem(MENU_ID_PREVIOUS).setVisible(false);
		}
		menu.add(
				Menu.NONE,
				MENU_ID_NEXT,
				Menu.NONE,
				R.string.menu_next)
				.setIcon(R.drawable.menu_next);
		// 如果是最后一项则不显示“下一项”菜单项
		if (position >= ids.length - 1) {
			menu.findItem(MENU_ID_NEXT).setVisible(false);
		}
		// 如果已经收藏则显示取消收藏
		if (caipu.favorite) {
			menu.add(
					Menu.NONE,
					MENU_ID_FAVORITES_REMOVE,
					Menu.NONE,
					R.string.menu_favorites_remove)
					.setIcon(R.drawable.menu_favorite_remove);
			// 否则显示收藏
		} else {
			menu.add(
					Menu.NONE,
					MENU_ID_FAVORITES_ADD,
					Menu.NONE,
					R.string.menu_favorites_add)
					.setIcon(R.drawable.menu_favorite_add);
		}
		return true;
	}

	/**
	 * 获取下标
	 * 
	 * @param id
	 *            菜谱ID
	 * @return 下标
	 */
	private int getPosition(int id) {
		// Linear search; an id not found returns 0, the same as the first slot, so previous is
		// hidden for it.
		int count = ids.length;
		for (int i = 0; i < count; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ID_PREVIOUS:
			this.previous();
			return true;
		case MENU_ID_NEXT:
			this.next();
			return true;
		case MENU_ID_FAVORITES_ADD:
			this.addFavorite();
			return true;
		case MENU_ID_FAVORITES_REMOVE:
			this.removeFavorite();
			return true;
		}
		// Item ids not handled above fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Called before each display of the menu, after a step or a favourite change may have
		// moved the position or flipped the flag since the menu was built.
		super.onPrepareOptionsMenu(menu);
		// 动态调整上一页、下一页菜单项是否显示
		int position = getPosition(id);
		MenuItem menuItem = menu.findItem(MENU_ID_PREVIOUS);
		if (position > 0) {
			if (!menuItem.isVisible()) {
				menuItem.setVisible(true);
			}
		} else {
			if (menuItem.isVisible()) {
				menuItem.setVisible(false);
			}
		}
		menuItem = menu.findItem(MENU_ID_NEXT);
		if (position < ids.length - 1) {
			if (!menuItem.isVisible()) {
				menuItem.setVisible(true);
			}
		} else {
			if (menuItem.isVisible()) {
				menuItem.setVisible(false);
			}
		}
		// 动态调用收藏菜谱和取消收藏
		if (caipu.favorite && menu.findItem(MENU_ID_FAVORITES_ADD) != null) {
			menu.removeItem(MENU_ID_FAVORITES_ADD);
			menu.add(
					Menu.NONE,
					MENU_ID_FAVORITES_REMOVE,
					Menu.NONE,
					R.string.menu_favorites_remove)
					.setIcon(R.drawable.menu_favorite_remove);
		} else if (!caipu.favorite
				&& menu.findItem(MENU_ID_FAVORITES_REMOVE) != null) {
			menu.removeItem(MENU_ID_FAVORITES_REMOVE);
			menu.add(
					Menu.NONE,
					MENU_ID_FAVORITES_ADD,
					Menu.NONE,
					R.string.menu_favorites_add)
					.setIcon(R.drawable.menu_favorite_add);
		}
		return true;
	}

	/**
	 * 上一项
	 */
	private void previous() {
		// Reachable only when the position is above 0, since the menu hides previous otherwise; in
		// neighbour mode clearing ids makes fillContent rebuild the window, so from {44, 45, 46}
		// at 45 the new id is 44 and ids become {43, 44, 45}.
		id = ids[getPosition(id) - 1];
		// 如果不是独立ID组则切换至向前 ID
		if (isOrder) {
			ids = null;
		}
		fillContent();
	}

	/**
	 * 下一项
	 */
	private void next() {
		// Reachable only below the last position; a given array from favourites or history is kept
		// and walked in its own order.
		id = ids[getPosition(id) + 1];
		// 如果不是独立ID组则切换至向后ID
		if (isOrder) {
			ids = null;
		}
		fillContent();
	}

	/**
	 * 添加收藏
	 */
	private void addFavorite() {
		// The local flag is set only after the update returns, so on an exception the menu keeps
		// showing "add" and an error toast appears instead.
		try {
			ContentValues values = new ContentValues();
			values.put("favorite", 1);
			dbAccess.updateFavorites(String.valueOf(id), values);
			caipu.favorite = true;
			Toast.makeText(this, R.string.favorites_add_success,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
			Toast.makeText(this, R.string.favorites_add_error,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 删除收藏
	 */
	private void removeFavorite() {
		// Mirror of addFavorite, writing 0, which queryFavorites' "favorite = 1" filter then
		// excludes.
		try {
			ContentValues values = new ContentValues();
			values.put("favorite", 0);
			dbAccess.updateFavorites(String.valueOf(id), values);
			caipu.favorite = false;
			Toast.makeText(this, R.string.favorites_remove_success,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
			Toast.makeText(this, R.string.favorites_remove_error,
					Toast.LENGTH_LONG).show();
		}
	}

}
