/*
 * Turns the numeric messages posted for the job detail screen into UI updates on JobContent.
 * Messages 0 to 3 report the detail load: 1 fills the views, the others toast an error, and all
 * four close the loading dialog. Messages 4, 6 and 8 read the result code the sending task stored
 * on the owner (applyResult, favoriteResult, commentResult) and show the matching toast; 5 and 7
 * open the resume choice dialog or the no-resume prompt. Any exception is printed and dropped.
 */
package com.belrevik.xuyaoren.searchjob;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class JobContentHandler extends Handler
{
	final JobContent owner;
	
	JobContentHandler(JobContent jobContent)
	{
		owner = jobContent;
	}

	@Override
	public void handleMessage(Message msg) 
	{	
		try
		{
			switch(msg.what)
			{
				case 1:
					owner.fillViews();
					if(owner.loadingDialog.isShowing())
						owner.loadingDialog.cancel();
					break;
				case 0:
					Toast.makeText(JobContent.instance,"网络异常，请重试", Toast.LENGTH_SHORT).show();
					if(owner.loadingDialog.isShowing())
						owner.loadingDialog.cancel();
					break;
				case 2:
					Toast.makeText(JobContent.instance,"没有职位列表", Toast.LENGTH_SHORT).show();
					if(owner.loadingDialog.isShowing())
						owner.loadingDialog.cancel();
					break;
				case 3:
					Toast.makeText(JobContent.instance,"参数错误，请确认", Toast.LENGTH_SHORT).show();
					if(owner.loadingDialog.isShowing())
						owner.loadingDialog.cancel();
					break;
				case 4:
					// Result of the job application request
					switch(owner.applyResult)
					{
						case 1:
							Toast.makeText(JobContent.instance, "申请成功", Toast.LENGTH_SHORT).show();
							System.out.println("ddddddddddddddddddd:::::");
							Toast.makeText(JobContent.instance, "申请成功", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							Toast.makeText(JobContent.instance,"申请失败,请重试", Toast.LENGTH_SHORT).show();
							break;
						case 3:
							Toast.makeText(JobContent.instance,"参数出错，请重试", Toast.LENGTH_SHORT).show();
							break;
						case 4:
							Toast.makeText(JobContent.instance,"您在该公司的黑名单中，不能提交申请", Toast.LENGTH_SHORT).show();
							break;
						case 5:
							Toast.makeText(JobContent.instance,"您已申请过该职位", Toast.LENGTH_SHORT).show();
							break;
						case 6:
							Toast.makeText(JobContent.instance,"您不是个人用户", Toast.LENGTH_SHORT).show();
							break;
					}
					break;
				case 6:
					// Result of the favorite request
					switch(owner.favoriteResult)
					{
						case 1:
							Toast.makeText(JobContent.instance, "收藏成功", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							Toast.makeText(JobContent.instance,"收藏失败，请重试", Toast.LENGTH_SHORT).show();
							break;
						case 3:
							Toast.makeText(JobContent.instance,"参数错误，请重试", Toast.LENGTH_SHORT).show();
							break;
						case 4:
							Toast.makeText(JobContent.instance,"您不是个人用户", Toast.LENGTH_SHORT).show();
							break;
						case 5:
							Toast.makeText(JobContent.instance,"您已收藏过该职位", Toast.LENGTH_SHORT).show();
							break;
					}
					break;
				case 5:
					owner.showResumeDialog();
					break;
				case 7:
					// The neutral button only closes the prompt and the negative one opens
					// ResumeCenter; both listeners get this handler, through which
					// OpenResumeCenterListener reaches the owner.
					AlertDialog dialog = new AlertDialog.Builder(JobContent.instance)
					.setMessage("您还没有简历")
					.setNeutralButton("暂不创建", new DismissDialogListener(this))
					.setNegativeButton("立刻创建", new OpenResumeCenterListener(this))
					.show();
					break;
				case 8:
					// Result of the consultation request
					switch(owner.commentResult)
					{
						case 1:
							// Only a successful send closes the comment dialog; on codes 2 and 3
							// it stays open so the user can correct and resend.
							owner.commentDialog.cancel();
							Toast.makeText(JobContent.instance, "咨询已发送，请等待回复", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							Toast.makeText(JobContent.instance,"发表失败", Toast.LENGTH_SHORT).show();
							break;
						case 3:
							Toast.makeText(JobContent.instance,"请将信息填写完整", Toast.LENGTH_SHORT).show();
							break;
					}
					break;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
