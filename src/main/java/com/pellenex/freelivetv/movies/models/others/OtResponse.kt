/*
 * Bundles three category lists, named with capitals to match their element types Lifestyle, Music
 * and Sport.
 */
package com.pellenex.freelivetv.movies.models.others

data class OtResponse(
    val Lifestyle: List<Lifestyle>,
    val Music: List<Music>,
    val Sports: List<Sport>
)
