// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), not served by any registry: only what the app calls.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The library's data-binding mapper, which tool2's mapper lists as a dependency. The library
 * ships no data-bound layouts, so it maps nothing: a merged mapper with no mappers added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
