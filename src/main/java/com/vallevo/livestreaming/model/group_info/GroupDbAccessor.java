/*
 * Reads and writes cached group records in the local GroupInfo table through a BriteDatabase. Rows
 * go in through put, which replaces any row with the same primary key, and come out through the
 * synchronous lookups or the observeGroupInfo streams. Every read turns cursor rows into Group
 * values with the shared MAPPER, which reads columns by position. The lookups by IM group id split
 * long id lists into pages, and delete removes rows by IM group id.
 */
package com.vallevo.livestreaming.model.group_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;
import com.vallevo.common.utils.time.DateTimeConverter;
import com.vallevo.livestreaming.model.DateTimeFormatterProvider;
import com.vallevo.livestreaming.model.utils.SqlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * package: com.vallevo.livestreaming.model.group_info
 * describe: GroupInfo数据操作的封装
 */

public class GroupDbAccessor {

    /**
     * Builds each row as an AutoValue_Group. The two DateTimeConverters are the adapters for
     * updated_at and created_at, and both use the same formatter, so timestamps are written and
     * read back in one format.
     */
    private static final GroupInfoModel.Factory<Group> FACTORY = new GroupInfoModel.Factory<Group>(
            (id, name, owner_uid, avatar_url, im_group_id, updated_at, created_at, type, fee, is_share_end_bc_off, is_create_bc_off, is_invite_off,
             template_id, template_generated_bg_url, introduction) ->

                    new AutoValue_Group(id, name, owner_uid, avatar_url, im_group_id, updated_at, created_at, type, fee,
                            is_share_end_bc_off, is_create_bc_off, is_invite_off, template_id,
                            template_generated_bg_url, introduction),
            // 时间转换器
            new DateTimeConverter(DateTimeFormatterProvider.provideDateTimeFormatter()),
            new DateTimeConverter(DateTimeFormatterProvider.provideDateTimeFormatter()));

    /**
     * One mapper serves every query here, since each query selects all columns in table order.
     */
    private static final RowMapper<Group> MAPPER = FACTORY.select_by_idMapper();

    private static final String SELECT_IN_IM_GROUP_IDS =
            "SELECT *\n" +
                    "FROM GroupInfo\n" +
                    "WHERE im_group_id IN ";

    private final BriteDatabase mBriteDatabase;

    @Inject
    GroupDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    /**
     * Runs one IN query per page of at most 50 ids and joins the results. For example, 120 ids
     * give ceil(2.4) = 3 pages: 50 ids from offset 0, 50 from offset 50, and 120 - 100 = 20 from
     * offset 100. An empty array gives zero pages and an empty list. Ids with no row are simply
     * missing from the result, and rows come back in database order, not input order.
     */
    List<Group> getIn(String... imGroupIds) {

        List<Group> groups = new ArrayList<>(imGroupIds.length);
        // 分页查询，每页最多 50 个 id
        int size = (int) Math.ceil(imGroupIds.length / 50.0);
        for (int i = 0; i < size; i++) {
            // Only the last page can be shorter than 50. When the length is an exact multiple,
            // such as 100, this page also gets 100 - 50 = 50 ids.
            if (i == size - 1) {
                String[] tmpValues = new String[imGroupIds.length - i * 50];
                System.arraycopy(imGroupIds, i * 50, tmpValues, 0, tmpValues.length);
                groups.addAll(getInOnePage(tmpValues));
            } else {
                String[] tmpValues = new String[50];
                System.arraycopy(imGroupIds, i * 50, tmpValues, 0, tmpValues.length);
                groups.addAll(getInOnePage(tmpValues));
            }
        }

        return groups;
    }

    private List<Group> getInOnePage(String[] im_group_ids) {
        // Expands the base statement for this page's id count, and the ids are bound as query
        // arguments.
        String sql = SqlUtil.makeSelectInSql(SELECT_IN_IM_GROUP_IDS, im_group_ids.length);
        Cursor cursor = mBriteDatabase.query(sql, im_group_ids);
        try {
            List<Group> groups = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                groups.add(MAPPER.map(cursor));
            }
            return groups;
        } finally {
            cursor.close();
        }
    }

    void put(Group group) {
        // CONFLICT_REPLACE overwrites an existing row that has the same id primary key, so put
        // works as an upsert.
        mBriteDatabase.insert(GroupInfoModel.TABLE_NAME, FACTORY.marshal(group).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes all groups in one transaction. If any insert throws, markSuccessful is skipped and
     * end() rolls back the whole batch.
     */
    public void put(List<Group> groups) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            for (Group group : groups) {
                mBriteDatabase.insert(GroupInfoModel.TABLE_NAME, FACTORY.marshal(group).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Returns at most one group, taken from the first matching row.
     */
    List<Group> getByImId(String imGroupId) {
        Cursor cursor = mBriteDatabase.query(GroupInfoModel.SELECT_BY_IM_ID, new String[]{imGroupId});
        return select(cursor);
    }

    List<Group> getById(long id) {
        Cursor cursor = mBriteDatabase.query(GroupInfoModel.SELECT_BY_ID, new String[]{String.valueOf(id)});
        return select(cursor);
    }

    /**
     * 根据 im 房间id查询组信息并监听其更新，只发出非空结果。
     *
     * @param imGroupId im 房间id
     * @return Observable
     */
    Observable<Group> observeGroupInfo(String imGroupId) {
        // createQuery emits again after each change to GroupInfo. A missing row maps to null and
        // is filtered out, so subscribers see nothing until the row exists.
        return mBriteDatabase.createQuery(GroupInfoModel.TABLE_NAME, GroupInfoModel.SELECT_BY_IM_ID, new String[]{imGroupId})
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor == null || !cursor.moveToFirst()) return (Group) null;
                        return MAPPER.map(cursor);
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                })
                .filter(g -> g != null);
    }

    /**
     * 根据房间id查询组信息并监听其更新，只发出非空结果。
     *
     * @param id 房间id
     * @return Observable
     */
    Observable<Group> observeGroupInfo(long id) {
        return mBriteDatabase.createQuery(GroupInfoModel.TABLE_NAME, GroupInfoModel.SELECT_BY_ID, new String[]{String.valueOf(id)})
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor == null || !cursor.moveToFirst()) return (Group) null;
                        return MAPPER.map(cursor);
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                })
                .filter(g -> g != null);
    }

    /**
     * Closes the cursor in every case and returns a singleton or an empty list, never more than
     * one element.
     */
    private List<Group> select(Cursor cursor) {
        try {
            if (cursor.moveToFirst()) {
                return Collections.singletonList(MAPPER.map(cursor));
            }
            return Collections.emptyList();
        } finally {
            cursor.close();
        }
    }

    public void delete(String im_group_id){
        // Deletes every row whose im_group_id equals the argument. Nothing is deleted if no row
        // matches.
        mBriteDatabase.delete(GroupInfoModel.TABLE_NAME, GroupInfoModel.IM_GROUP_ID + " = ?", im_group_id);
    }

}
