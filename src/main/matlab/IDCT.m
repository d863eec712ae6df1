function R = IDCT(V, r, nb, k, a)
%IDCT Tracks a target through the RGB frames V (rows x cols x 3 x N).
%   R = IDCT(V, r, nb, k, a) starts from the target r = [x y w h] in frame 1
%   and gives, in row t of R, the target in frame t. nb is the number of
%   colour bins per channel, k the margin of the search area and a the
%   learning rate of the colour model.
R = zeros(size(V, 4), 4);
R(1, :) = r;
Q = prext(V(:, :, :, 1), nb);
[x1, y1, x2, y2] = sarea(r, k, size(Q));
[hf, hb] = upmdl(zeros(nb^3, 1), zeros(nb^3, 1), Q, r, [x1 y1 x2 y2], 1);
for t = 2:size(V, 4)
    Q = prext(V(:, :, :, t), nb);
    [x1, y1, x2, y2] = sarea(r, k, size(Q));
    L = llr(hf, hb, 1e-3, 5);
    M = map(Q, L, [x1 y1 x2 y2]);
    [r(1), r(2), r(3), r(4)] = cntd(M, [x1 y1 x2 y2], r, 10);
    [x1, y1, x2, y2] = sarea(r, k, size(Q));
    [hf, hb] = upmdl(hf, hb, Q, r, [x1 y1 x2 y2], a);
    R(t, :) = r;
end
