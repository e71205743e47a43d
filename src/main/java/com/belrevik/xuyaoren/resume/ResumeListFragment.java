/*
 * Shows one resume's summary with a six-button grid menu and runs the chosen action on a selected
 * resume. Grid taps that need a resume record the action in pendingAction and start listTask on a
 * background thread; handler message 5 opens a dialog listing resumeList, and a tap there picks
 * the resume and performs the recorded action. Tasks report through errorCode, static fields such
 * as selectedId, and message codes posted to handler.
 */
package com.belrevik.xuyaoren.resume;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.createresume.Modification;
import com.belrevik.xuyaoren.createresume.Purpose;
import com.belrevik.xuyaoren.tinyrecruit.ResumeAdapter;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情界面
 * */
public class ResumeListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/*指针和资源引用*/
	MyApplication app;//全局变量

	/**
	 * Static, so every instance shares it; RefreshResumeTask reads it directly, and it is set by
	 * setSelectedId or by picking a row in the resume dialog.
	 */
	static String selectedId;
	
	/**
	 * Set in onItemClick to true only when the picked entry's isDefault is exactly "1".
	 */
	static boolean isDefault = true;//是否设为默认值
	
	/**
	 * Replaced by each showResumeDialog call; whether it is showing decides how onItemClick treats
	 * a tap.
	 */
	static Dialog dialog;//简历选择对话框
	
	/**
	 * A grid tap sets this before listTask runs. It is read when a row of the resume dialog is
	 * tapped.
	 */
	private static int pendingAction = 9;//将要进行的下一步操作
	/*8 删除简历
	 * 9 修改简历
	 * 10 刷新简历
	 * 11 设为默认简历
	 * */

	private static LayoutInflater inflater;

	/**
	 * Kept with inflater from the last onCreateView so showResumeDialog can inflate the dialog
	 * later.
	 */
	private static ViewGroup  container;

	/**
	 * onItemClick reads resumeList.get(position) for a dialog row, so rows must follow this list's
	 * order.
	 */
	static List resumeList = new ArrayList();//简历列表的数据来源
	
	private static ResumeListFragment instance;//本类静态对象的指针

	/**
	 * Order must match iconIds and the position cases in onItemClick: 0 refresh, 1 default, 2
	 * edit, 3 preview, 4 purpose, 5 delete.
	 */
	private String[] labels = { //按钮显示的标签
			"刷新简历", "设为默认简历", "修改简历", "预览简历", "意向修改", "删除简历" };

	private Button dialogCancelButton;//选择简历对话框上的取消按钮

	private LinearLayout headerLayout;//头部布局

	private int[] iconIds = {//按钮上显示的图标
		R.drawable.recycle,R.drawable.home, 
		R.drawable.wallet, R.drawable.ic_action_search,
		R.drawable.ic_launcher,R.drawable.paper};		
     	
	/**
	 * Written by a background task before it posts to handler; ResumeListHandler treats 1 as
	 * success, 2 as failure and 3 as incomplete info.
	 */
	int errorCode;

	private ImageView avatar;//头像

	private TextView titleView;//标题栏
	
	private TextView dateView;//日期

	private TextView sectionView;//部分

	private TextView statusView;//状态

	private TextView footerView;//页脚

	private String title;//简历标题

	private String timestamp;//时间戳

	private String subtitle;//简历来源

	private String summary;//简历摘要

	private String detail;//简历详情

	private GridView gridView;//网格菜单

	@SuppressLint("NewApi")
	Handler handler = new ResumeListHandler(this);//简历列表事件处理器

	Runnable refreshTask = new RefreshResumeTask(this);//刷新简历任务

	Runnable defaultTask = new DefaultResumeTask(this);

	Runnable deleteTask = new ResumeDeleteTask(this);//删除简历任务

	Runnable listTask = new ResumeChoiceLoadTask(this);//网络访问

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The tasks take the HTTP client and apiUrl from app, so they need onCreate to have run.
		app = (MyApplication)getActivity().getApplication();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){//创建布局时触发
		instance = this;
		View v = null;
		try { 
			ResumeListFragment.inflater = inflater;
			ResumeListFragment.container = container;
			v = inflater.inflate(R.layout.activity_resumelist, container, false);//渲染布局
			// bindViews must run first because populateViews writes into the views it finds; if it
			// fails, populateViews throws a NullPointerException that the catch below handles.
			bindViews(v);//得到组件			
			populateViews();//将数据填充到组件上
		} catch ( Exception e) {
			e.printStackTrace();
		}
		return v;	
	}

	private void bindViews(View v){
		try {
			headerLayout = (LinearLayout)v.findViewById(R.id.container);
			avatar = (ImageView)v.findViewById(R.id.photo);
			titleView = (TextView)v.findViewById(R.id.title);
			dateView = (TextView)v.findViewById(R.id.date);
			sectionView = (TextView)v.findViewById(R.id.section);
			statusView = (TextView)v.findViewById(R.id.status);
			footerView = (TextView)v.findViewById(R.id.footer);
			gridView = (GridView)v.findViewById(R.id.resume_grid);
			gridView.setNumColumns(3);
			gridView.setAdapter(new ResumeGridAdapter(getActivity(), iconIds, labels));
			gridView.setOnItemClickListener(this);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSelectedId(String id) {
		selectedId = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;		
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	final void populateViews(){//在创建视图的时候填充数据，以及在获取简历信息成功后重新填充
		try {
			titleView.setText(title);
			// A timestamp in seconds, e.g. "86400", becomes 86,400,000 ms, one day after the
			// epoch, shown by java.sql.Date.toString as yyyy-mm-dd; null or the text "null" leaves
			// the date view unchanged.
			if(timestamp!=null&&!timestamp.equals("null")){
				Date date = new Date(Long.valueOf(timestamp)*1000);
				dateView.setText(date.toString());
			}
			sectionView.setText(subtitle);
			statusView.setText(summary);
			footerView.setText(detail);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.cancel://取消选择简历对话框
				dialog.cancel();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs inflater and container from onCreateView; both the cancel button and the list report
	 * their clicks to instance.
	 */
	final void showResumeDialog(){
		try {
			View contentView = inflater.inflate(R.layout.dialogview_changeresume, container, false);//得到选择简历的对话框视图
			dialog = new Dialog(getActivity(), R.style.simpleResumeDialog);
			ListView listView = (ListView)contentView.findViewById(R.id.resumelist);//得到简历列表组件
			dialogCancelButton = (Button)contentView.findViewById(R.id.cancel);//得到取消按钮组件
			dialogCancelButton.setOnClickListener(instance);
			listView.setAdapter(new ResumeAdapter(resumeList, getActivity()));
			listView.setOnItemClickListener(instance);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-21, LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog.setContentView(contentView, layoutParams);//设置生成的视图
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Serves both the grid and the dialog list, told apart by whether dialog is showing. E.g. grid
	 * cell 0 sets pendingAction 10 and starts listTask; once the dialog is up, tapping row 2 takes
	 * the third entry's id and starts refreshTask.
	 */
	public void onItemClick(AdapterView parent,View view,int position,long id){//指定简历列表中某一项简历时触发
		try {
			if( dialog!=null && dialog.isShowing()){
					selectedId = ((ResumeEntry)resumeList.get(position)).getId();	
					title = ((ResumeEntry)resumeList.get(position)).getTitle();
					isDefault = "1".equals(((ResumeEntry)resumeList.get(position)).getIsDefault());
					switch (pendingAction) {
					case 8://删除简历
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //创建提示框的建造者
						builder.setTitle("是否删除")
							.setNegativeButton("否", new CancelDialogListener(this))
							.setNeutralButton("是", new DeleteConfirmListener(this))
							.show();//显示提示框
						break;
					case 9://修改简历
						Intent intent = new Intent(getActivity(), Modification.class);
						intent.putExtra("title", title);
						intent.putExtra("id", selectedId);
						startActivity(intent);
						break;
					case 10://刷新简历
						new Thread(refreshTask).start();
						break;
					case 11://设为默认简历
						System.out.println("wczwczwczaaaaaa");
						new Thread(defaultTask).start();
					}
				}else{
					switch (position) {
					case 0://刷新简历
						pendingAction = 10;//标记接下来要刷新简历
						new Thread(listTask).start();
						break;
					case 1:
						pendingAction = 11;
						new Thread(listTask).start();
						break;
					case 2://修改简历
						pendingAction = 9;//标记接下来要修改简历
						new Thread(listTask).start();//取得简历列表
						break;
					// Preview and purpose use the current selectedId and title, which are null
					// until a dialog pick or setter provides them.
					case 3://预览简历
						Intent previewIntent = new Intent(getActivity(), ResumeContent.class);
						previewIntent.putExtra("title", title);
						previewIntent.putExtra("id", selectedId);
						startActivity(previewIntent);
						break;
					case 4://意向修改
						Intent intent = new Intent(getActivity(), Purpose.class);
						intent.putExtra("title", "工作意向");
						intent.putExtra("purpose", title);
						intent.putExtra("id", selectedId);
						startActivity(intent);
						break;
					case 5:
						pendingAction = 8;
						new Thread(listTask).start();//取得简历列表
						break;
					}					
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
}
