/*
 * Resolves an inflated Android layout to its data-binding class and answers the reverse lookups
 * the data binding framework asks of a module mapper. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 64. getDataBinder then checks the root view's
 * tag and routes by blocks of 50 to internalGetViewDataBinding0 or internalGetViewDataBinding1,
 * where the matching case builds the binding only when the tag equals its expected string.
 * getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString turns
 * small variable ids into names. All tables are static, filled once during class initialization
 * and only read afterwards.
 */
package com.welnero.welnero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.databinding.ActivityChatBindingImpl;
import com.welnero.welnero.databinding.ActivityContactBindingImpl;
import com.welnero.welnero.databinding.ActivityDocumentViewerBindingImpl;
import com.welnero.welnero.databinding.ActivityForumChatViewBindingImpl;
import com.welnero.welnero.databinding.ActivityFullImageviewerBindingImpl;
import com.welnero.welnero.databinding.ActivityImagevideosliderBindingImpl;
import com.welnero.welnero.databinding.ActivityMediaDocsBindingImpl;
import com.welnero.welnero.databinding.ActivityMediaPlayerBindingImpl;
import com.welnero.welnero.databinding.ActivityNewGroupBindingImpl;
import com.welnero.welnero.databinding.ActivityNonContactBindingImpl;
import com.welnero.welnero.databinding.ActivityPickerBindingImpl;
import com.welnero.welnero.databinding.ActivityShareBindingImpl;
import com.welnero.welnero.databinding.FragmentAudioPlayerBindingImpl;
import com.welnero.welnero.databinding.FragmentCallLogsBindingImpl;
import com.welnero.welnero.databinding.FragmentCallLogsContainerBindingImpl;
import com.welnero.welnero.databinding.FragmentChatBindingImpl;
import com.welnero.welnero.databinding.FragmentDocsBindingImpl;
import com.welnero.welnero.databinding.FragmentDownloadProgressBindingImpl;
import com.welnero.welnero.databinding.FragmentMediaBindingImpl;
import com.welnero.welnero.databinding.FragmentMissedCallLogsBindingImpl;
import com.welnero.welnero.databinding.ItemCallLogsBindingImpl;
import com.welnero.welnero.databinding.ItemChatGroupBindingImpl;
import com.welnero.welnero.databinding.ItemContactsBindingImpl;
import com.welnero.welnero.databinding.ItemDocsBindingImpl;
import com.welnero.welnero.databinding.ItemGalleryBindingImpl;
import com.welnero.welnero.databinding.ItemInviteContactBindingImpl;
import com.welnero.welnero.databinding.ItemNewGroupMemberBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverAudioBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverContactBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverDeletedBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverDocumentBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverImageBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverMissedCallBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverNonVideoBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverPostBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverQuestionBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverReplyTextBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverStoryBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverTextBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverTextPreviewBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverVideoBindingImpl;
import com.welnero.welnero.databinding.ItemReceiverVideoLinkBindingImpl;
import com.welnero.welnero.databinding.ItemSenderAudioBindingImpl;
import com.welnero.welnero.databinding.ItemSenderContactBindingImpl;
import com.welnero.welnero.databinding.ItemSenderDeletedBindingImpl;
import com.welnero.welnero.databinding.ItemSenderDocumentBindingImpl;
import com.welnero.welnero.databinding.ItemSenderImageBindingImpl;
import com.welnero.welnero.databinding.ItemSenderNonVideoBindingImpl;
import com.welnero.welnero.databinding.ItemSenderPostBindingImpl;
import com.welnero.welnero.databinding.ItemSenderQuestionBindingImpl;
import com.welnero.welnero.databinding.ItemSenderReplyTextBindingImpl;
import com.welnero.welnero.databinding.ItemSenderStoryBindingImpl;
import com.welnero.welnero.databinding.ItemSenderTextBindingImpl;
import com.welnero.welnero.databinding.ItemSenderTextPreviewBindingImpl;
import com.welnero.welnero.databinding.ItemSenderVideoBindingImpl;
import com.welnero.welnero.databinding.ItemSenderVideoLinkBindingImpl;
import com.welnero.welnero.databinding.LayoutMsgSenderTimeBindingImpl;
import com.welnero.welnero.databinding.LayoutMsgTimeBindingImpl;
import com.welnero.welnero.databinding.LayoutNewContactBindingImpl;
import com.welnero.welnero.databinding.LayoutNonContactUsersBindingImpl;
import com.welnero.welnero.databinding.ToolbarChatBindingImpl;
import com.welnero.welnero.databinding.ToolbarContactsBindingImpl;
import com.welnero.welnero.databinding.ToolbarGroupListingBindingImpl;
import com.welnero.welnero.databinding.ToolbarNcUsersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout listed here has linked entries that must stay in step: a local id constant, a put
 * in INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup, and a case in one of the two
 * internal methods whose tag literal equals that key. Without the lookup put or the case,
 * getDataBinder returns null for the layout. If the case literal and the view's tag differ, the
 * binding is refused with an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run without gaps to 64. Zero is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads that 0 as "not one of these layouts". The
   * value also fixes the block: ids 1 to 50 route to internalGetViewDataBinding0, and 51 to 100
   * route to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCONTACT = 2;

  private static final int LAYOUT_ACTIVITYDOCUMENTVIEWER = 3;

  private static final int LAYOUT_ACTIVITYFORUMCHATVIEW = 4;

  private static final int LAYOUT_ACTIVITYFULLIMAGEVIEWER = 5;

  private static final int LAYOUT_ACTIVITYIMAGEVIDEOSLIDER = 6;

  private static final int LAYOUT_ACTIVITYMEDIADOCS = 7;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 8;

  private static final int LAYOUT_ACTIVITYNEWGROUP = 9;

  private static final int LAYOUT_ACTIVITYNONCONTACT = 10;

  private static final int LAYOUT_ACTIVITYPICKER = 11;

  private static final int LAYOUT_ACTIVITYSHARE = 12;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 13;

  private static final int LAYOUT_FRAGMENTCALLLOGS = 14;

  private static final int LAYOUT_FRAGMENTCALLLOGSCONTAINER = 15;

  private static final int LAYOUT_FRAGMENTCHAT = 16;

  private static final int LAYOUT_FRAGMENTDOCS = 17;

  private static final int LAYOUT_FRAGMENTDOWNLOADPROGRESS = 18;

  private static final int LAYOUT_FRAGMENTMEDIA = 19;

  private static final int LAYOUT_FRAGMENTMISSEDCALLLOGS = 20;

  private static final int LAYOUT_ITEMCALLLOGS = 21;

  private static final int LAYOUT_ITEMCHATGROUP = 22;

  private static final int LAYOUT_ITEMCONTACTS = 23;

  private static final int LAYOUT_ITEMDOCS = 24;

  private static final int LAYOUT_ITEMGALLERY = 25;

  private static final int LAYOUT_ITEMINVITECONTACT = 26;

  private static final int LAYOUT_ITEMNEWGROUPMEMBER = 27;

  /**
   * Ids 28 to 42 are the fifteen receiver item layouts. The sender layouts at 43 to 56 number
   * fourteen, because no sender counterpart of item_receiver_missed_call exists here, so the two
   * ranges aren't offset by a fixed amount.
   */
  private static final int LAYOUT_ITEMRECEIVERAUDIO = 28;

  private static final int LAYOUT_ITEMRECEIVERCONTACT = 29;

  private static final int LAYOUT_ITEMRECEIVERDELETED = 30;

  private static final int LAYOUT_ITEMRECEIVERDOCUMENT = 31;

  private static final int LAYOUT_ITEMRECEIVERIMAGE = 32;

  private static final int LAYOUT_ITEMRECEIVERMISSEDCALL = 33;

  private static final int LAYOUT_ITEMRECEIVERNONVIDEO = 34;

  private static final int LAYOUT_ITEMRECEIVERPOST = 35;

  private static final int LAYOUT_ITEMRECEIVERQUESTION = 36;

  private static final int LAYOUT_ITEMRECEIVERREPLYTEXT = 37;

  private static final int LAYOUT_ITEMRECEIVERSTORY = 38;

  private static final int LAYOUT_ITEMRECEIVERTEXT = 39;

  private static final int LAYOUT_ITEMRECEIVERTEXTPREVIEW = 40;

  private static final int LAYOUT_ITEMRECEIVERVIDEO = 41;

  private static final int LAYOUT_ITEMRECEIVERVIDEOLINK = 42;

  private static final int LAYOUT_ITEMSENDERAUDIO = 43;

  private static final int LAYOUT_ITEMSENDERCONTACT = 44;

  private static final int LAYOUT_ITEMSENDERDELETED = 45;

  private static final int LAYOUT_ITEMSENDERDOCUMENT = 46;

  private static final int LAYOUT_ITEMSENDERIMAGE = 47;

  private static final int LAYOUT_ITEMSENDERNONVIDEO = 48;

  private static final int LAYOUT_ITEMSENDERPOST = 49;

  /**
   * Id 50 is the last one in block 0: (50 - 1) / 50 = 0, so item_sender_question is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMSENDERQUESTION = 50;

  /**
   * Id 51 is the first in block 1: (51 - 1) / 50 = 1, which is why the sender layouts are split
   * across the two internal methods.
   */
  private static final int LAYOUT_ITEMSENDERREPLYTEXT = 51;

  private static final int LAYOUT_ITEMSENDERSTORY = 52;

  private static final int LAYOUT_ITEMSENDERTEXT = 53;

  private static final int LAYOUT_ITEMSENDERTEXTPREVIEW = 54;

  private static final int LAYOUT_ITEMSENDERVIDEO = 55;

  private static final int LAYOUT_ITEMSENDERVIDEOLINK = 56;

  /**
   * Ids 57 to 64 cover the layout_ and toolbar_ layouts, and all of them fall in block 1.
   */
  private static final int LAYOUT_LAYOUTMSGSENDERTIME = 57;

  private static final int LAYOUT_LAYOUTMSGTIME = 58;

  private static final int LAYOUT_LAYOUTNEWCONTACT = 59;

  private static final int LAYOUT_LAYOUTNONCONTACTUSERS = 60;

  private static final int LAYOUT_TOOLBARCHAT = 61;

  private static final int LAYOUT_TOOLBARCONTACTS = 62;

  private static final int LAYOUT_TOOLBARGROUPLISTING = 63;

  /**
   * The highest id, 64, matches the 64 puts in each lookup table. A new layout would take 65 and
   * still route to block 1, since (65 - 1) / 50 = 1, but it needs a case added in
   * internalGetViewDataBinding1 or getDataBinder returns null for it.
   */
  private static final int LAYOUT_TOOLBARNCUSERS = 64;

  /**
   * Translates R.layout resource ids, which are large and not contiguous, into the small local ids
   * the switches use. Sized for the 64 entries put below. Looking up an id that was never put
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The order of the puts carries no meaning because the array is keyed by resource id. Each
    // value must be the constant whose case builds the matching binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_document_viewer, LAYOUT_ACTIVITYDOCUMENTVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_forum_chat_view, LAYOUT_ACTIVITYFORUMCHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_full_imageviewer, LAYOUT_ACTIVITYFULLIMAGEVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_imagevideoslider, LAYOUT_ACTIVITYIMAGEVIDEOSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_media_docs, LAYOUT_ACTIVITYMEDIADOCS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_new_group, LAYOUT_ACTIVITYNEWGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_non_contact, LAYOUT_ACTIVITYNONCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_picker, LAYOUT_ACTIVITYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_call_logs, LAYOUT_FRAGMENTCALLLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_call_logs_container, LAYOUT_FRAGMENTCALLLOGSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_docs, LAYOUT_FRAGMENTDOCS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_download_progress, LAYOUT_FRAGMENTDOWNLOADPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.fragment_missed_call_logs, LAYOUT_FRAGMENTMISSEDCALLLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_call_logs, LAYOUT_ITEMCALLLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_chat_group, LAYOUT_ITEMCHATGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_docs, LAYOUT_ITEMDOCS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_invite_contact, LAYOUT_ITEMINVITECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_new_group_member, LAYOUT_ITEMNEWGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_audio, LAYOUT_ITEMRECEIVERAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_contact, LAYOUT_ITEMRECEIVERCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_deleted, LAYOUT_ITEMRECEIVERDELETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_document, LAYOUT_ITEMRECEIVERDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_image, LAYOUT_ITEMRECEIVERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_missed_call, LAYOUT_ITEMRECEIVERMISSEDCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_non_video, LAYOUT_ITEMRECEIVERNONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_post, LAYOUT_ITEMRECEIVERPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_question, LAYOUT_ITEMRECEIVERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_reply_text, LAYOUT_ITEMRECEIVERREPLYTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_story, LAYOUT_ITEMRECEIVERSTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_text, LAYOUT_ITEMRECEIVERTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_text_preview, LAYOUT_ITEMRECEIVERTEXTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_video, LAYOUT_ITEMRECEIVERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_receiver_video_link, LAYOUT_ITEMRECEIVERVIDEOLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_audio, LAYOUT_ITEMSENDERAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_contact, LAYOUT_ITEMSENDERCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_deleted, LAYOUT_ITEMSENDERDELETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_document, LAYOUT_ITEMSENDERDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_image, LAYOUT_ITEMSENDERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_non_video, LAYOUT_ITEMSENDERNONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_post, LAYOUT_ITEMSENDERPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_question, LAYOUT_ITEMSENDERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_reply_text, LAYOUT_ITEMSENDERREPLYTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_story, LAYOUT_ITEMSENDERSTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_text, LAYOUT_ITEMSENDERTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_text_preview, LAYOUT_ITEMSENDERTEXTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_video, LAYOUT_ITEMSENDERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.item_sender_video_link, LAYOUT_ITEMSENDERVIDEOLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.layout_msg_sender_time, LAYOUT_LAYOUTMSGSENDERTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.layout_msg_time, LAYOUT_LAYOUTMSGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.layout_new_contact, LAYOUT_LAYOUTNEWCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.layout_non_contact_users, LAYOUT_LAYOUTNONCONTACTUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.toolbar_chat, LAYOUT_TOOLBARCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.toolbar_contacts, LAYOUT_TOOLBARCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.toolbar_group_listing, LAYOUT_TOOLBARGROUPLISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnero.welnero.R.layout.toolbar_nc_users, LAYOUT_TOOLBARNCUSERS);
  }

  /**
   * Builds the binding for a single root view. Example: called with R.layout.item_docs, the lookup
   * yields 24, the tag must be present, and (24 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0. That returns an ItemDocsBindingImpl if the tag equals
   * "layout/item_docs_0". A resource id not in the table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. The 0 from a missed lookup skips straight to the null
    // return, so views from layouts outside this table are never inspected and their tags never
    // checked.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required before routing because every case compares it to its expected string.
      // A view without one fails here with a RuntimeException and never reaches a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 across the internal lookup methods
      int index = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 have cases. With local ids capped at 64 the index is never higher; an
      // id of 101 or more would fall through to the null return.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any block index without a case. A matched case either
    // returns a binding or throws, so it never gets here.
    return null;
  }

  /**
   * Overload for a layout whose root inflates to several views. Null or empty input returns null
   * before any lookup, so views[0] always exists below. For a known layout the first view's tag is
   * still checked, but the switch holds no cases, so every call that doesn't throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's first lookup: turns a tag string into the R.layout id it was
   * registered with. Null and unrecognised tags both give 0, the same "no layout" value the local
   * lookup uses. Example: "layout/item_docs_0" returns R.layout.item_docs.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup. HashMap accepts a null key, so without this check
    // the lookup would simply miss and the result would also be 0.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys initializes that nested class on first use, so the map is
    // built only when the first tag lookup happens. The JVM runs its static block once, even when
    // first accesses race across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null test comes first, so a miss returns 0 instead of
    // failing while unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 4 are present; for
   * example, 3 returns "viewModel". Any other id, negative included, returns null because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers this one depends on: a single fresh instance of the library's base adapters
   * mapper, created on each call. The list is sized 1 to hold exactly that entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50, one case each. Every case follows the same rule: build the binding
   * class if the tag equals the exact expected string, otherwise throw IllegalArgumentException
   * naming the layout and the tag received. The literal is the receiver of equals, so a null tag
   * compares false and throws rather than causing a NullPointerException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYCHAT: {
        // The expected tag is the same string InnerLayoutIdLookup maps to R.layout.activity_chat,
        // so getLayoutId and this check agree on one value per layout.
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        // A tag that doesn't match throws instead of returning null. A layout id and a view that
        // don't belong together therefore fail here rather than get a binding over a view tree
        // from another layout.
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONTACT: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOCUMENTVIEWER: {
        if ("layout/activity_document_viewer_0".equals(tag)) {
          return new ActivityDocumentViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_viewer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORUMCHATVIEW: {
        if ("layout/activity_forum_chat_view_0".equals(tag)) {
          return new ActivityForumChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_chat_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFULLIMAGEVIEWER: {
        if ("layout/activity_full_imageviewer_0".equals(tag)) {
          return new ActivityFullImageviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_imageviewer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMAGEVIDEOSLIDER: {
        if ("layout/activity_imagevideoslider_0".equals(tag)) {
          return new ActivityImagevideosliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imagevideoslider is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMEDIADOCS: {
        if ("layout/activity_media_docs_0".equals(tag)) {
          return new ActivityMediaDocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_docs is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMEDIAPLAYER: {
        if ("layout/activity_media_player_0".equals(tag)) {
          return new ActivityMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWGROUP: {
        if ("layout/activity_new_group_0".equals(tag)) {
          return new ActivityNewGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_group is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNONCONTACT: {
        if ("layout/activity_non_contact_0".equals(tag)) {
          return new ActivityNonContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPICKER: {
        if ("layout/activity_picker_0".equals(tag)) {
          return new ActivityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      // Fragment layouts take ids 13 to 20 and follow the same tag-then-construct rule as the
      // activity layouts above.
      case LAYOUT_FRAGMENTAUDIOPLAYER: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new FragmentAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCALLLOGS: {
        if ("layout/fragment_call_logs_0".equals(tag)) {
          return new FragmentCallLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_logs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCALLLOGSCONTAINER: {
        if ("layout/fragment_call_logs_container_0".equals(tag)) {
          return new FragmentCallLogsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_logs_container is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOCS: {
        if ("layout/fragment_docs_0".equals(tag)) {
          return new FragmentDocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_docs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADPROGRESS: {
        if ("layout/fragment_download_progress_0".equals(tag)) {
          return new FragmentDownloadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_progress is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMEDIA: {
        if ("layout/fragment_media_0".equals(tag)) {
          return new FragmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMISSEDCALLLOGS: {
        if ("layout/fragment_missed_call_logs_0".equals(tag)) {
          return new FragmentMissedCallLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missed_call_logs is invalid. Received: " + tag);
      }
      // Ids 21 to 27 are the item layouts that aren't sender or receiver messages; all of them sit
      // in block 0.
      case LAYOUT_ITEMCALLLOGS: {
        if ("layout/item_call_logs_0".equals(tag)) {
          return new ItemCallLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_logs is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATGROUP: {
        if ("layout/item_chat_group_0".equals(tag)) {
          return new ItemChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCONTACTS: {
        if ("layout/item_contacts_0".equals(tag)) {
          return new ItemContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDOCS: {
        if ("layout/item_docs_0".equals(tag)) {
          return new ItemDocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_docs is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new ItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINVITECONTACT: {
        if ("layout/item_invite_contact_0".equals(tag)) {
          return new ItemInviteContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWGROUPMEMBER: {
        if ("layout/item_new_group_member_0".equals(tag)) {
          return new ItemNewGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_group_member is invalid. Received: " + tag);
      }
      // Receiver message layouts start here at 28 and run to 42, entirely within this block.
      case LAYOUT_ITEMRECEIVERAUDIO: {
        if ("layout/item_receiver_audio_0".equals(tag)) {
          return new ItemReceiverAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_audio is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERCONTACT: {
        if ("layout/item_receiver_contact_0".equals(tag)) {
          return new ItemReceiverContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERDELETED: {
        if ("layout/item_receiver_deleted_0".equals(tag)) {
          return new ItemReceiverDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_deleted is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERDOCUMENT: {
        if ("layout/item_receiver_document_0".equals(tag)) {
          return new ItemReceiverDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_document is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERIMAGE: {
        if ("layout/item_receiver_image_0".equals(tag)) {
          return new ItemReceiverImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_image is invalid. Received: " + tag);
      }
      // item_receiver_missed_call has no sender counterpart in this mapper. It is the one place
      // where the receiver and sender sets differ.
      case LAYOUT_ITEMRECEIVERMISSEDCALL: {
        if ("layout/item_receiver_missed_call_0".equals(tag)) {
          return new ItemReceiverMissedCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_missed_call is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERNONVIDEO: {
        if ("layout/item_receiver_non_video_0".equals(tag)) {
          return new ItemReceiverNonVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_non_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERPOST: {
        if ("layout/item_receiver_post_0".equals(tag)) {
          return new ItemReceiverPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_post is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERQUESTION: {
        if ("layout/item_receiver_question_0".equals(tag)) {
          return new ItemReceiverQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_question is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERREPLYTEXT: {
        if ("layout/item_receiver_reply_text_0".equals(tag)) {
          return new ItemReceiverReplyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_reply_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERSTORY: {
        if ("layout/item_receiver_story_0".equals(tag)) {
          return new ItemReceiverStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_story is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERTEXT: {
        if ("layout/item_receiver_text_0".equals(tag)) {
          return new ItemReceiverTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERTEXTPREVIEW: {
        if ("layout/item_receiver_text_preview_0".equals(tag)) {
          return new ItemReceiverTextPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_text_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERVIDEO: {
        if ("layout/item_receiver_video_0".equals(tag)) {
          return new ItemReceiverVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECEIVERVIDEOLINK: {
        if ("layout/item_receiver_video_link_0".equals(tag)) {
          return new ItemReceiverVideoLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_video_link is invalid. Received: " + tag);
      }
      // Sender message layouts start at 43. Only the first eight, up to item_sender_question at
      // 50, fit in this block.
      case LAYOUT_ITEMSENDERAUDIO: {
        if ("layout/item_sender_audio_0".equals(tag)) {
          return new ItemSenderAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_audio is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERCONTACT: {
        if ("layout/item_sender_contact_0".equals(tag)) {
          return new ItemSenderContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_contact is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERDELETED: {
        if ("layout/item_sender_deleted_0".equals(tag)) {
          return new ItemSenderDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_deleted is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERDOCUMENT: {
        if ("layout/item_sender_document_0".equals(tag)) {
          return new ItemSenderDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_document is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERIMAGE: {
        if ("layout/item_sender_image_0".equals(tag)) {
          return new ItemSenderImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERNONVIDEO: {
        if ("layout/item_sender_non_video_0".equals(tag)) {
          return new ItemSenderNonVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_non_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERPOST: {
        if ("layout/item_sender_post_0".equals(tag)) {
          return new ItemSenderPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_post is invalid. Received: " + tag);
      }
      // Last case of block 0. The next sender layout, item_sender_reply_text, is handled by
      // internalGetViewDataBinding1.
      case LAYOUT_ITEMSENDERQUESTION: {
        if ("layout/item_sender_question_0".equals(tag)) {
          return new ItemSenderQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_question is invalid. Received: " + tag);
      }
    }
    // Only reached for ids outside 1 to 50. getDataBinder never sends those here, because its
    // index of 0 covers exactly that range and each id in it has a case above.
    return null;
  }

  /**
   * Handles local ids 51 to 64 with the same rule as internalGetViewDataBinding0: an exact tag
   * match builds the binding, and any other tag throws IllegalArgumentException. Example: id 61
   * with tag "layout/toolbar_chat_0" returns a ToolbarChatBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ITEMSENDERREPLYTEXT: {
        if ("layout/item_sender_reply_text_0".equals(tag)) {
          return new ItemSenderReplyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_reply_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERSTORY: {
        if ("layout/item_sender_story_0".equals(tag)) {
          return new ItemSenderStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_story is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERTEXT: {
        if ("layout/item_sender_text_0".equals(tag)) {
          return new ItemSenderTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_text is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERTEXTPREVIEW: {
        if ("layout/item_sender_text_preview_0".equals(tag)) {
          return new ItemSenderTextPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_text_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERVIDEO: {
        if ("layout/item_sender_video_0".equals(tag)) {
          return new ItemSenderVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_video is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSENDERVIDEOLINK: {
        if ("layout/item_sender_video_link_0".equals(tag)) {
          return new ItemSenderVideoLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sender_video_link is invalid. Received: " + tag);
      }
      // layout_msg_sender_time and layout_msg_time are separate layouts with separate ids and
      // tags, so neither tag is ever accepted for the other.
      case LAYOUT_LAYOUTMSGSENDERTIME: {
        if ("layout/layout_msg_sender_time_0".equals(tag)) {
          return new LayoutMsgSenderTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_sender_time is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTMSGTIME: {
        if ("layout/layout_msg_time_0".equals(tag)) {
          return new LayoutMsgTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_time is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNEWCONTACT: {
        if ("layout/layout_new_contact_0".equals(tag)) {
          return new LayoutNewContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_contact is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNONCONTACTUSERS: {
        if ("layout/layout_non_contact_users_0".equals(tag)) {
          return new LayoutNonContactUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_contact_users is invalid. Received: " + tag);
      }
      // Toolbar layouts take ids 61 to 64, the end of the numbering.
      case LAYOUT_TOOLBARCHAT: {
        if ("layout/toolbar_chat_0".equals(tag)) {
          return new ToolbarChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_chat is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARCONTACTS: {
        if ("layout/toolbar_contacts_0".equals(tag)) {
          return new ToolbarContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_contacts is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARGROUPLISTING: {
        if ("layout/toolbar_group_listing_0".equals(tag)) {
          return new ToolbarGroupListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_group_listing is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARNCUSERS: {
        if ("layout/toolbar_nc_users_0".equals(tag)) {
          return new ToolbarNcUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_nc_users is invalid. Received: " + tag);
      }
    }
    // Returns null for ids outside 51 to 64. getDataBinder's index routes ids up to 100 here, but
    // its lookup only produces ids up to 64.
    return null;
  }

  /**
   * Holds the names for binding variable ids and is read only by convertBrIdToString. As a nested
   * static class, its table is built on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is the "_all" entry, which the data binding framework uses to stand for every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewModels");
    }
  }

  /**
   * Maps each layout's tag string to its R.layout id for getLayoutId. Keys must equal, character
   * for character, the literals the internal cases compare against; otherwise a tag could resolve
   * here yet be rejected when the binding is built.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Example: a view tagged "layout/activity_chat_0" resolves here to R.layout.activity_chat.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case LAYOUT_ACTIVITYCHAT accepts the same
      // tag.
      sKeys.put("layout/activity_chat_0", com.welnero.welnero.R.layout.activity_chat);
      sKeys.put("layout/activity_contact_0", com.welnero.welnero.R.layout.activity_contact);
      sKeys.put("layout/activity_document_viewer_0", com.welnero.welnero.R.layout.activity_document_viewer);
      sKeys.put("layout/activity_forum_chat_view_0", com.welnero.welnero.R.layout.activity_forum_chat_view);
      sKeys.put("layout/activity_full_imageviewer_0", com.welnero.welnero.R.layout.activity_full_imageviewer);
      sKeys.put("layout/activity_imagevideoslider_0", com.welnero.welnero.R.layout.activity_imagevideoslider);
      sKeys.put("layout/activity_media_docs_0", com.welnero.welnero.R.layout.activity_media_docs);
      sKeys.put("layout/activity_media_player_0", com.welnero.welnero.R.layout.activity_media_player);
      sKeys.put("layout/activity_new_group_0", com.welnero.welnero.R.layout.activity_new_group);
      sKeys.put("layout/activity_non_contact_0", com.welnero.welnero.R.layout.activity_non_contact);
      sKeys.put("layout/activity_picker_0", com.welnero.welnero.R.layout.activity_picker);
      sKeys.put("layout/activity_share_0", com.welnero.welnero.R.layout.activity_share);
      sKeys.put("layout/fragment_audio_player_0", com.welnero.welnero.R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_call_logs_0", com.welnero.welnero.R.layout.fragment_call_logs);
      sKeys.put("layout/fragment_call_logs_container_0", com.welnero.welnero.R.layout.fragment_call_logs_container);
      sKeys.put("layout/fragment_chat_0", com.welnero.welnero.R.layout.fragment_chat);
      sKeys.put("layout/fragment_docs_0", com.welnero.welnero.R.layout.fragment_docs);
      sKeys.put("layout/fragment_download_progress_0", com.welnero.welnero.R.layout.fragment_download_progress);
      sKeys.put("layout/fragment_media_0", com.welnero.welnero.R.layout.fragment_media);
      sKeys.put("layout/fragment_missed_call_logs_0", com.welnero.welnero.R.layout.fragment_missed_call_logs);
      sKeys.put("layout/item_call_logs_0", com.welnero.welnero.R.layout.item_call_logs);
      sKeys.put("layout/item_chat_group_0", com.welnero.welnero.R.layout.item_chat_group);
      sKeys.put("layout/item_contacts_0", com.welnero.welnero.R.layout.item_contacts);
      sKeys.put("layout/item_docs_0", com.welnero.welnero.R.layout.item_docs);
      sKeys.put("layout/item_gallery_0", com.welnero.welnero.R.layout.item_gallery);
      sKeys.put("layout/item_invite_contact_0", com.welnero.welnero.R.layout.item_invite_contact);
      sKeys.put("layout/item_new_group_member_0", com.welnero.welnero.R.layout.item_new_group_member);
      sKeys.put("layout/item_receiver_audio_0", com.welnero.welnero.R.layout.item_receiver_audio);
      sKeys.put("layout/item_receiver_contact_0", com.welnero.welnero.R.layout.item_receiver_contact);
      sKeys.put("layout/item_receiver_deleted_0", com.welnero.welnero.R.layout.item_receiver_deleted);
      sKeys.put("layout/item_receiver_document_0", com.welnero.welnero.R.layout.item_receiver_document);
      sKeys.put("layout/item_receiver_image_0", com.welnero.welnero.R.layout.item_receiver_image);
      sKeys.put("layout/item_receiver_missed_call_0", com.welnero.welnero.R.layout.item_receiver_missed_call);
      sKeys.put("layout/item_receiver_non_video_0", com.welnero.welnero.R.layout.item_receiver_non_video);
      sKeys.put("layout/item_receiver_post_0", com.welnero.welnero.R.layout.item_receiver_post);
      sKeys.put("layout/item_receiver_question_0", com.welnero.welnero.R.layout.item_receiver_question);
      sKeys.put("layout/item_receiver_reply_text_0", com.welnero.welnero.R.layout.item_receiver_reply_text);
      sKeys.put("layout/item_receiver_story_0", com.welnero.welnero.R.layout.item_receiver_story);
      sKeys.put("layout/item_receiver_text_0", com.welnero.welnero.R.layout.item_receiver_text);
      sKeys.put("layout/item_receiver_text_preview_0", com.welnero.welnero.R.layout.item_receiver_text_preview);
      sKeys.put("layout/item_receiver_video_0", com.welnero.welnero.R.layout.item_receiver_video);
      sKeys.put("layout/item_receiver_video_link_0", com.welnero.welnero.R.layout.item_receiver_video_link);
      sKeys.put("layout/item_sender_audio_0", com.welnero.welnero.R.layout.item_sender_audio);
      sKeys.put("layout/item_sender_contact_0", com.welnero.welnero.R.layout.item_sender_contact);
      sKeys.put("layout/item_sender_deleted_0", com.welnero.welnero.R.layout.item_sender_deleted);
      sKeys.put("layout/item_sender_document_0", com.welnero.welnero.R.layout.item_sender_document);
      sKeys.put("layout/item_sender_image_0", com.welnero.welnero.R.layout.item_sender_image);
      sKeys.put("layout/item_sender_non_video_0", com.welnero.welnero.R.layout.item_sender_non_video);
      sKeys.put("layout/item_sender_post_0", com.welnero.welnero.R.layout.item_sender_post);
      sKeys.put("layout/item_sender_question_0", com.welnero.welnero.R.layout.item_sender_question);
      sKeys.put("layout/item_sender_reply_text_0", com.welnero.welnero.R.layout.item_sender_reply_text);
      sKeys.put("layout/item_sender_story_0", com.welnero.welnero.R.layout.item_sender_story);
      sKeys.put("layout/item_sender_text_0", com.welnero.welnero.R.layout.item_sender_text);
      sKeys.put("layout/item_sender_text_preview_0", com.welnero.welnero.R.layout.item_sender_text_preview);
      sKeys.put("layout/item_sender_video_0", com.welnero.welnero.R.layout.item_sender_video);
      sKeys.put("layout/item_sender_video_link_0", com.welnero.welnero.R.layout.item_sender_video_link);
      sKeys.put("layout/layout_msg_sender_time_0", com.welnero.welnero.R.layout.layout_msg_sender_time);
      sKeys.put("layout/layout_msg_time_0", com.welnero.welnero.R.layout.layout_msg_time);
      sKeys.put("layout/layout_new_contact_0", com.welnero.welnero.R.layout.layout_new_contact);
      sKeys.put("layout/layout_non_contact_users_0", com.welnero.welnero.R.layout.layout_non_contact_users);
      sKeys.put("layout/toolbar_chat_0", com.welnero.welnero.R.layout.toolbar_chat);
      sKeys.put("layout/toolbar_contacts_0", com.welnero.welnero.R.layout.toolbar_contacts);
      sKeys.put("layout/toolbar_group_listing_0", com.welnero.welnero.R.layout.toolbar_group_listing);
      // Final entry, making 64 keys, the same set of layouts as INTERNAL_LAYOUT_ID_LOOKUP. A
      // repeated key would replace the earlier value, since HashMap.put overwrites.
      sKeys.put("layout/toolbar_nc_users_0", com.welnero.welnero.R.layout.toolbar_nc_users);
    }
  }
}
