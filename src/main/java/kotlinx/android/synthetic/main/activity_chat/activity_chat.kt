// The views of layout/activity_chat.xml (with its included toolbar_chat) that the screens
// using it read by id, in the form the Kotlin Android Extensions plugin would give them: one
// property per id, looked up on each read.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnero.welnero.R
import com.welnero.welnero.custom.UserIcon
import de.hdodenhof.circleimageview.CircleImageView

val Activity.imageBackground: ImageView get() = findViewById<ImageView>(R.id.imageBackground)!!
val Activity.rv_listMessage: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_listMessage)!!
val Activity.replyContainer: RelativeLayout get() = findViewById<RelativeLayout>(R.id.replyContainer)!!
val Activity.btnPopCancelReply: ImageView get() = findViewById<ImageView>(R.id.btnPopCancelReply)!!
val Activity.imgPopOriginalImage: ImageView get() = findViewById<ImageView>(R.id.imgPopOriginalImage)!!
val Activity.imgPopContact: CircleImageView get() = findViewById<CircleImageView>(R.id.imgPopContact)!!
val Activity.imgPopVideoIcon: ImageView get() = findViewById<ImageView>(R.id.imgPopVideoIcon)!!
val Activity.tvPopOriginalSender: TextView get() = findViewById<TextView>(R.id.tvPopOriginalSender)!!
val Activity.tvPopOriginalMessage: TextView get() = findViewById<TextView>(R.id.tvPopOriginalMessage)!!
val Activity.iv_attachment: ImageView get() = findViewById<ImageView>(R.id.iv_attachment)!!
val Activity.iv_camera: ImageView get() = findViewById<ImageView>(R.id.iv_camera)!!
val Activity.et_send: EditText get() = findViewById<EditText>(R.id.et_send)!!
val Activity.iv_record: ImageView get() = findViewById<ImageView>(R.id.iv_record)!!
val Activity.bgOverlay: View get() = findViewById<View>(R.id.bgOverlay)!!
val Activity.bottom_sheet: RelativeLayout get() = findViewById<RelativeLayout>(R.id.bottom_sheet)!!
val Activity.ll_forward: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_forward)!!
val Activity.container_reply: LinearLayout get() = findViewById<LinearLayout>(R.id.container_reply)!!
val Activity.btn_reply: Button get() = findViewById<Button>(R.id.btn_reply)!!
val Activity.container_copy: LinearLayout get() = findViewById<LinearLayout>(R.id.container_copy)!!
val Activity.btn_copy: Button get() = findViewById<Button>(R.id.btn_copy)!!
val Activity.container_forward: LinearLayout get() = findViewById<LinearLayout>(R.id.container_forward)!!
val Activity.btn_forward: Button get() = findViewById<Button>(R.id.btn_forward)!!
val Activity.container_delete: LinearLayout get() = findViewById<LinearLayout>(R.id.container_delete)!!
val Activity.btn_delete: Button get() = findViewById<Button>(R.id.btn_delete)!!
val Activity.btn_cancel: Button get() = findViewById<Button>(R.id.btn_cancel)!!
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)!!
val Activity.tv_online: TextView get() = findViewById<TextView>(R.id.tv_online)!!
val Activity.iv_add_user: ImageView get() = findViewById<ImageView>(R.id.iv_add_user)!!
val Activity.iv_profile: UserIcon get() = findViewById<UserIcon>(R.id.iv_profile)!!
val Activity.iv_first: CircleImageView get() = findViewById<CircleImageView>(R.id.iv_first)!!
val Activity.iv_second: CircleImageView get() = findViewById<CircleImageView>(R.id.iv_second)!!
val Activity.iv_third: CircleImageView get() = findViewById<CircleImageView>(R.id.iv_third)!!
val Activity.iv_video_call: ImageView get() = findViewById<ImageView>(R.id.iv_video_call)!!
val Activity.iv_call: ImageView get() = findViewById<ImageView>(R.id.iv_call)!!
