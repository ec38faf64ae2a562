/*
 * Builds one chat screen from its "name" and "photo" arguments. It loads the messages stored for
 * that name into a plain text list, and on each send it stores the trimmed text as a new row and
 * appends it to the list. The list is filled only once, when the view is built, and after that
 * this fragment keeps the database rows and the adapter in step itself.
 */
package com.example.wx100_11.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wx100_11.R;
import com.example.wx100_11.base.BaseFragment;
import com.example.wx100_11.db.ChatMsgData;
import com.example.wx100_11.db.GreenDaoManager;
import com.example.wx100_11.greendao.db.ChatMsgDataDao;

/**
 * Chat with one match: arguments "name" and "photo" (a drawable id). Shows the stored messages with
 * that person in order; a sent message is stored and shown, an empty one is not sent.
 */
public class ChatActivity extends BaseFragment {
    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.fragment_chat, null);
        final String name = getArguments().getString("name");
        ((ImageView) view.findViewById(R.id.item_photo)).setImageResource(getArguments().getInt("photo"));
        ((TextView) view.findViewById(R.id.item_text)).setText(name);

        final ChatMsgDataDao chatMsgDataDao = GreenDaoManager.getINSTANCE().getDaoSession().getChatMsgDataDao();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        // Only rows whose NAME equals this name are loaded, oldest first, because AUTOINCREMENT
        // ids grow with each insert.
        for (ChatMsgData msg : chatMsgDataDao.queryBuilder().where(ChatMsgDataDao.Properties.Name.eq(name))
                .orderAsc(ChatMsgDataDao.Properties.Id).list()) {
            adapter.add(msg.getContent());
        }
        ((ListView) view.findViewById(R.id.chat_list)).setAdapter(adapter);

        final EditText input = view.findViewById(R.id.chat_input);
        view.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  hi " is stored as "hi", and input that is all blanks sends
                // nothing.
                String content = input.getText().toString().trim();
                if (content.isEmpty()) {
                    return;
                }
                // The null id lets the database assign the key, and the insert runs before the
                // adapter add, so if it throws the list never shows an unstored message.
                chatMsgDataDao.insert(new ChatMsgData(null, name, content));
                adapter.add(content);
                input.setText("");
            }
        });
        return view;
    }
}
